/*
 * Abstract holder of one MotionEvent reference, stored as given.
 */
package app.events;

import android.view.MotionEvent;

public abstract class TouchEventWrapper
{
    public final MotionEvent event;

    public TouchEventWrapper( final MotionEvent event )
    {
        super();
        this.event = event;
    }
}
