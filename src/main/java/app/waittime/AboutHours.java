/*
 * Holds a single hour count for a banner label. Equality and hash depend only on that count, so
 * two labels built with the same number are interchangeable as map keys.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for "about {@code upperHours} hours".
 */
public final class AboutHours extends f_2 {
    public final int upperHours;
    
    public AboutHours(int upperHours) {
        // Passes 1 as the second super argument, the same value the other one-count labels pass.
        super(R.string.zuia_static_wait_time_banner_join_about_hours, 1);
        this.upperHours = upperHours;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AboutHours castOther)) return false;
        return upperHours == castOther.upperHours;
    }
    
    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so AboutHours(3) hashes to 3.
        return Integer.hashCode(upperHours);
    }
    
    @Override
    public String toString() {
        return "AboutHours(upperHours=" + upperHours + ")";
    }
}
