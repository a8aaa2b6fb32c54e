/*
 * Holds a lower and an upper day count for a range label, with value equality over both. The
 * constructor stores them as given, with no ordering check between them.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for a range of {@code lowerDays} to {@code upperDays} days.
 */
public final class DailyRange extends f_2 {
    public final int lowerDays;
    public final int upperDays;
    
    public DailyRange(int lowerDays, int upperDays) {
        // Passes 2 as the second super argument, against 1 in the single-count labels.
        super(R.string.zuia_static_wait_time_banner_join_days, 2);
        this.lowerDays = lowerDays;
        this.upperDays = upperDays;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DailyRange castOther)) return false;
        // A mismatch on the lower bound returns false before the upper bound is read.
        if (lowerDays != castOther.lowerDays) return false;
        return upperDays == castOther.upperDays;
    }
    
    @Override
    public int hashCode() {
        int result = Integer.hashCode(lowerDays);
        // Worked: DailyRange(2, 5) hashes to 31*2 + 5 = 67, while DailyRange(5, 2) gives 157, so
        // bound order matters.
        result = 31 * result + Integer.hashCode(upperDays);
        return result;
    }
    
    @Override
    public String toString() {
        return "DailyRange(lowerDays=" + lowerDays + ", upperDays=" + upperDays + ")";
    }
}
