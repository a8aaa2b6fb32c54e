/*
 * Label that takes no arguments; its one field is always 1.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for "within a minute".
 */
public final class WithinMinute extends f_2 {
    public final int minute = 1;
    
    public WithinMinute() {
        // Passes 1 as the second super argument, as AboutMinute does.
        super(R.string.zuia_static_wait_time_banner_join_within_minute, 1);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WithinMinute castOther)) return false;
        // Because minute is the constant 1, every WithinMinute equals every other and all of them
        // hash to 1. A WithinMinute still never equals an AboutMinute.
        return minute == castOther.minute;
    }
    
    @Override
    public int hashCode() {
        return Integer.hashCode(minute);
    }
    
    @Override
    public String toString() {
        return "WithinMinute(minute=" + minute + ")";
    }
}
