/*
 * Holds a lower and an upper minute count for a range label, with value equality over both. The
 * constructor stores both as given, with no ordering check.
 */
package app.waittime;

import androidx.media3.container.f_2;
import com.teltalio.halara.R;

/**
 * Wait time banner label for a range of {@code lowerMinutes} to {@code upperMinutes} minutes.
 */
public final class MinuteRange extends f_2 {
    public final int lowerMinutes;
    public final int upperMinutes;
    
    public MinuteRange(int lowerMinutes, int upperMinutes) {
        // Passes 2 as the second super argument, the same value the day and hour ranges pass.
        super(R.string.zuia_static_wait_time_banner_join_minutes, 2);
        this.lowerMinutes = lowerMinutes;
        this.upperMinutes = upperMinutes;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MinuteRange castOther)) return false;
        if (lowerMinutes != castOther.lowerMinutes) return false;
        return upperMinutes == castOther.upperMinutes;
    }
    
    @Override
    public int hashCode() {
        int result = Integer.hashCode(lowerMinutes);
        // MinuteRange(10, 20) hashes to 31*10 + 20 = 330.
        result = 31 * result + Integer.hashCode(upperMinutes);
        return result;
    }
    
    @Override
    public String toString() {
        // For (10, 20) this prints "MinuteRange(lowerMinutes=10, upperMinutes=20)".
        return "MinuteRange(lowerMinutes=" + lowerMinutes + ", upperMinutes=" + upperMinutes + ")";
    }
}
