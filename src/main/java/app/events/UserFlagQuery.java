/*
 * Answers one UserManager yes/no question chosen by kind: 0 demo user, 1 system user, and any
 * other value managed profile. The result is the string "true" or "false".
 */
package app.events;

import android.os.UserManager;

import kotlin.jvm.functions.Function0;

public final class UserFlagQuery implements Function0
{
    public final int kind;
    public final UserManager userManager;

    public UserFlagQuery( final UserManager userManager, final int kind )
    {
        this.kind = kind;
        this.userManager = userManager;
    }

    @Override
    public final Object invoke()
    {
        switch ( this.kind )
        {
            case 0:
                return String.valueOf( ( userManager.isDemoUser() ) );
            case 1:
                return String.valueOf( ( userManager.isSystemUser() ) );
            default:
                return String.valueOf( ( userManager.isManagedProfile() ) );
        }
    }
}
