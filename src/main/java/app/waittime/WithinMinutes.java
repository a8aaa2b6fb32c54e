/*
 * Holds a single minute count for a "within" label. equals, hashCode and toString use that count
 * alone.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for "within {@code upperMinutes} minutes".
 */
public final class WithinMinutes extends f_2 {
    public final int upperMinutes;
    
    public WithinMinutes(int upperMinutes) {
        // Passes 1 as the second super argument, matching the other one-count labels.
        super(R.string.zuia_static_wait_time_banner_join_within_minutes, 1);
        this.upperMinutes = upperMinutes;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WithinMinutes castOther)) return false;
        return upperMinutes == castOther.upperMinutes;
    }
    
    @Override
    public int hashCode() {
        // Integer.hashCode returns the count itself, so WithinMinutes(30) hashes to 30.
        return Integer.hashCode(upperMinutes);
    }
    
    @Override
    public String toString() {
        // A count of 30 prints as "WithinMinutes(upperMinutes=30)".
        return "WithinMinutes(upperMinutes=" + upperMinutes + ")";
    }
}
