/*
 * Holds a lower and an upper hour count for a range label. equals, hashCode and toString use both,
 * and the counts are stored without any check that lower ≤ upper.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for a range of {@code lowerHours} to {@code upperHours} hours.
 */
public final class HourlyRange extends f_2 {
    public final int lowerHours;
    public final int upperHours;
    
    public HourlyRange(int lowerHours, int upperHours) {
        // Passes 2 as the second super argument, the same value the day and minute ranges pass.
        super(R.string.zuia_static_wait_time_banner_join_hours, 2);
        this.lowerHours = lowerHours;
        this.upperHours = upperHours;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HourlyRange castOther)) return false;
        // A lower-bound mismatch returns false before the upper bound is compared.
        if (lowerHours != castOther.lowerHours) return false;
        return upperHours == castOther.upperHours;
    }
    
    @Override
    public int hashCode() {
        int result = Integer.hashCode(lowerHours);
        // HourlyRange(1, 3) hashes to 31*1 + 3 = 34; swapping to (3, 1) gives 94, so order
        // matters.
        result = 31 * result + Integer.hashCode(upperHours);
        return result;
    }
    
    @Override
    public String toString() {
        return "HourlyRange(lowerHours=" + lowerHours + ", upperHours=" + upperHours + ")";
    }
}
