/*
 * Stores a millisecond time and a flags value. On invoke it passes the time, the caller's j_2 and
 * flags with its lowest bit set to BannerComposables.duration, then returns Unit.
 */
package app.waittime;

import androidx.compose.runtime.j_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the duration composable with the captured arguments.
 */
public final class DurationContent implements Function2 {
        public final int flags;
        
        public DurationContent(long timeMillis, int flags) {
            this.timeMillis = timeMillis;
            this.flags = flags;
        }
        
        public final long timeMillis;
        
        @Override
        public Object invoke(Object o1, Object o2) {
            // The second argument is cast to Integer and its value discarded, so a null there
            // throws NullPointerException.
            j_2 p0 = (j_2) o1;
            ((Integer) o2).intValue();
            {
                // ORing with 1 sets the lowest bit, so flags 2 is sent as 3.
                int i = androidx.compose.runtime.b_2.G(this.flags | 1);
                banner.BannerComposables.duration(this.timeMillis, p0, i);
                return Unit.INSTANCE;
            }
        }
    }
