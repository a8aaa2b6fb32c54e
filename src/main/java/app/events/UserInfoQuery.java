/*
 * Answers one UserManager question about userHandle, chosen by kind at construction.
 */
package app.events;

import android.os.UserHandle;
import android.os.UserManager;

import kotlin.jvm.functions.Function0;

public final class UserInfoQuery implements Function0
{
    public final int kind;
    public final UserManager userManager;
    public final UserHandle userHandle;

    public UserInfoQuery( final UserManager userManager, final UserHandle userHandle, final int kind )
    {
        this.kind = kind;
        this.userManager = userManager;
        this.userHandle = userHandle;
    }

    @Override
    public final Object invoke()
    {
        // Return types differ by kind. Kind 0 and the default (quiet mode) give "true" or "false"
        // strings, while 1 (serial number) and 2 (creation time) give boxed long values, so
        // callers cannot assume a String.
        switch ( this.kind )
        {
            case 0:
                return String.valueOf( ( userManager.isUserRunning( userHandle ) ) );
            case 1:
                return ( userManager.getSerialNumberForUser( userHandle ) );

            case 2:
                return ( userManager.getUserCreationTime( userHandle ) );
            default:
                return String.valueOf( ( userManager.isQuietModeEnabled( userHandle ) ) );
        }
    }
}
