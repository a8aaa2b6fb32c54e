/*
 * Holds a single day count for a "within" label, with equality and hash on that count alone.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for "within {@code upperDays} days".
 */
public final class WithinDays extends f_2 {
    public final int upperDays;
    
    public WithinDays(int upperDays) {
        // Passes 1 as the second super argument, like the other one-count labels.
        super(R.string.zuia_static_wait_time_banner_join_within_days, 1);
        this.upperDays = upperDays;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WithinDays castOther)) return false;
        return upperDays == castOther.upperDays;
    }
    
    @Override
    public int hashCode() {
        // WithinDays(7) hashes to 7, the same as AboutDays(7), but equals still tells them apart
        // by class.
        return Integer.hashCode(upperDays);
    }
    
    @Override
    public String toString() {
        return "WithinDays(upperDays=" + upperDays + ")";
    }
}
