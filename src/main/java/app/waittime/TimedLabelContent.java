/*
 * Stores a time, a suffix string, a suffix time and a flags value. On invoke it calls
 * BannerComposables.timedLabel with them, the caller's j_2 and flags with its lowest bit set, and
 * returns Unit.
 */
package app.waittime;

import androidx.compose.runtime.j_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the timed label composable with the captured arguments.
 */
public final class TimedLabelContent implements Function2 {
        public final int flags;
        
        /**
         * Parameter order differs from the timedLabel call. Here flags comes first, while
         * timedLabel takes timeInMillis, suffix, then suffixMillis.
         */
        public TimedLabelContent(int flags, long timeInMillis, long suffixMillis, String suffix) {
            this.timeInMillis = timeInMillis;
            this.suffix = suffix;
            this.suffixMillis = suffixMillis;
            this.flags = flags;
        }
        
        public final String suffix;
        public final long timeInMillis;
        public final long suffixMillis;
        
        @Override
        public Object invoke(Object o1, Object o2) {
            // The second argument must be a non-null Integer. Its value is discarded, so only the
            // cast and unboxing can fail.
            j_2 p0 = (j_2) o1;
            ((Integer) o2).intValue();
            {
                int i = androidx.compose.runtime.b_2.G(flags | 1);
                banner.BannerComposables.timedLabel(timeInMillis, suffix, suffixMillis, p0, i);
                return Unit.INSTANCE;
            }
        }
    }
