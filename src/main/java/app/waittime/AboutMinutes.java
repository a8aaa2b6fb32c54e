/*
 * Holds a single minute count for a banner label. equals, hashCode and toString read that count
 * and nothing else.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for "about {@code upperMinutes} minutes".
 */
public final class AboutMinutes extends f_2 {
    public final int upperMinutes;
    
    public AboutMinutes(int upperMinutes) {
        // Passes 1 as the second super argument, as the other one-count labels do, while the
        // two-bound range labels pass 2.
        super(R.string.zuia_static_wait_time_banner_join_about_minutes, 1);
        this.upperMinutes = upperMinutes;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AboutMinutes castOther)) return false;
        return upperMinutes == castOther.upperMinutes;
    }
    
    @Override
    public int hashCode() {
        return Integer.hashCode(upperMinutes);
    }
    
    @Override
    public String toString() {
        // A count of 5 gives "AboutMinutes(upperMinutes=5)".
        return "AboutMinutes(upperMinutes=" + upperMinutes + ")";
    }
}
