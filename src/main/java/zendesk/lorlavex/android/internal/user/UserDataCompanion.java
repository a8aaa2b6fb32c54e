/*
 * Gives UserData's companion access to a serializer by returning the shared JwtSerializer
 * instance.
 */
package zendesk.lorlavex.android.internal.user;

import org.jetbrains.annotations.NotNull;
import zendesk.conversationkit.android.internal.user.JwtSerializer;

public final class UserDataCompanion {
    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return JwtSerializer.INSTANCE;
    }
}
