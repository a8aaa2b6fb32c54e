/*
 * Value pair of two long bounds with equality, hash and text over both. Unlike the label classes
 * it extends nothing and passes no resource to a superclass.
 */
package app.waittime;

/**
 * Response time range from {@code lower} to {@code upper}.
 */
public final class ResponseTime {
    public final long lower;
    
    public final long upper;
    
    /**
     * Both bounds are stored as given, with no check that lower does not exceed upper.
     */
    public ResponseTime(long lower, long upper) {
        this.lower = lower;
        this.upper = upper;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResponseTime castOther)) return false;
        if (lower != castOther.lower) return false;
        return upper == castOther.upper;
    }
    
    @Override
    public int hashCode() {
        // Long.hashCode XORs the high 32 bits into the low ones, so small non-negative values hash
        // to themselves: ResponseTime(1, 3) gives 31*1 + 3 = 34.
        int result = Long.hashCode(lower);
        result = 31 * result + Long.hashCode(upper);
        return result;
    }
    
    @Override
    public String toString() {
        return "ResponseTime(lower=" + lower + ", upper=" + upper + ")";
    }
}
