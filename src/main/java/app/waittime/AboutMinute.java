/*
 * Label that takes no arguments; its only field is the constant 1.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for "about a minute".
 */
public final class AboutMinute extends f_2 {
    public final int minute = 1;
    
    public AboutMinute() {
        // Passes 1 as the second super argument, as the one-count labels do.
        super(R.string.zuia_static_wait_time_banner_join_about_minute, 1);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AboutMinute castOther)) return false;
        // minute is always 1, so any two AboutMinute instances are equal and all of them hash to
        // 1.
        return minute == castOther.minute;
    }
    
    @Override
    public int hashCode() {
        return Integer.hashCode(minute);
    }
    
    @Override
    public String toString() {
        return "AboutMinute(minute=" + minute + ")";
    }
}
