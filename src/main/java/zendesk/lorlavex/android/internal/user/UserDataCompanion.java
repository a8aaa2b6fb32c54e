package zendesk.lorlavex.android.internal.user;

import org.jetbrains.annotations.NotNull;

public final class UserDataCompanion {
    @NotNull
    public final ik.b_2 serializer() {
        // Every call hands back the same JwtSerializer instance.
        return JwtSerializer.INSTANCE;
    }
}
