/*
 * Holds a user token and its expiry time, built from deserialized input whose presence bitmask
 * must mark both fields as seen; the companion supplies the serializer.
 */
package zendesk.lorlavex.android.internal.user;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;
import zendesk.conversationkit.android.internal.user.JwtSerializer;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class UserData {
    @NotNull
    public static final UserDataCompanion Companion = new UserDataCompanion();

    public final String userToken;
    public final Long expiresAt;

    public UserData(String userToken, Long expiresAt, int seen0) {
        // Both properties must have been present in the serialized input
        if (3 != (seen0 & 3)) {
            // For example, seen0 = 1 gives 1 & 3 = 1, not 3, so one required field counts as
            // missing and this call raises the exception.
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, JwtSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userToken = userToken;
        this.expiresAt = expiresAt;
    }

}
