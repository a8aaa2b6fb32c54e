/*
 * Holds a single hour count for a "within" label. Equality, hash and text depend on that count and
 * the class alone.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for "within {@code upperHours} hours".
 */
public final class WithinHours extends f_2 {
    public final int upperHours;
    
    public WithinHours(int upperHours) {
        super(R.string.zuia_static_wait_time_banner_join_within_hours, 1);
        this.upperHours = upperHours;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WithinHours castOther)) return false;
        // The class is final and checked with instanceof, so a WithinHours never equals an
        // AboutHours that holds the same count.
        return upperHours == castOther.upperHours;
    }
    
    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so WithinHours(2) hashes to 2.
        return Integer.hashCode(upperHours);
    }
    
    @Override
    public String toString() {
        return "WithinHours(upperHours=" + upperHours + ")";
    }
}
