/*
 * Holds a single day count. Equality, hash and text all depend on that count alone.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for "about {@code upperDays} days".
 */
public final class AboutDays extends f_2 {
    public final int upperDays;
    
    public AboutDays(int upperDays) {
        // Passes 1 as the second super argument, like the other one-count labels. The two-bound
        // range labels pass 2.
        super(R.string.zuia_static_wait_time_banner_join_about_days, 1);
        this.upperDays = upperDays;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so instanceof admits only AboutDays. The resource id given to super
        // is the same for every instance, so equals does not compare it.
        if (!(other instanceof AboutDays castOther)) return false;
        return upperDays == castOther.upperDays;
    }
    
    @Override
    public int hashCode() {
        return Integer.hashCode(upperDays);
    }
    
    @Override
    public String toString() {
        return "AboutDays(upperDays=" + upperDays + ")";
    }
}
