/*
 * Stores every argument of one BannerComposables.banner call and replays that call each time
 * invoke runs. invoke casts its first argument to j_2 and hands it to banner together with all
 * stored fields in constructor order. It derives a flag value from flags with its lowest bit set
 * and returns Unit. All fields are final and set once in the constructor, so repeated invokes
 * differ only in the j_2 passed in.
 */
package app.waittime;

import androidx.compose.runtime.j_2;
import androidx.compose.ui.r_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the banner composable with the captured arguments.
 */
public final class ComposableUpdater implements Function2 {
        /**
         * Never passed as is: each invoke ORs it with 1 before handing it to b_2.G.
         */
        public final int flags;
        
        /**
         * The parameter named timeInMillis is a BannerState, not a number. It is stored under that
         * name and becomes the first argument of banner. kind is used only to choose a branch in
         * invoke.
         */
        public ComposableUpdater(
                    BannerState timeInMillis,
                    long tickMillis,
                    long durationInMillis,
                    long showAtCountdownMillis,
                    long lightMillis,
                    long deepMillis,
                    long deepLongMillis,
                    boolean hasRem,
                    Function1 updater,
                    r_2 modifier,
                    int flags,
                    int kind
                ) {
            this.kind = kind;
            this.timeInMillis = timeInMillis;
            this.tickMillis = tickMillis;
            this.durationInMillis = durationInMillis;
            this.showAtCountdownMillis = showAtCountdownMillis;
            this.lightMillis = lightMillis;
            this.deepMillis = deepMillis;
            this.deepLongMillis = deepLongMillis;
            this.hasRem = hasRem;
            this.updater = updater;
            this.modifier = modifier;
            this.flags = flags;
        }
        
        public final long tickMillis;
        public final long durationInMillis;
        public final long showAtCountdownMillis;
        public final long lightMillis;
        public final long deepMillis;
        public final long deepLongMillis;
        /**
         * Selects the switch branch in invoke. Case 0 and every other value make the same banner
         * call with the same arguments.
         */
        public final int kind;
        public final BannerState timeInMillis;
        public final boolean hasRem;
        public final Function1 updater;
        public final r_2 modifier;
        
        @Override
        public Object invoke(Object o1, Object o2) {
            switch (kind) {
            case 0: {
                // o1 must be a j_2. o2 must be a non-null Integer, but its value is discarded. A
                // null there throws NullPointerException, and another type throws
                // ClassCastException.
                j_2 p0 = (j_2) o1;
                ((Integer) o2).intValue();
                {
                    // flags | 1 sets the lowest bit before b_2.G: flags 4 becomes 5, and flags 5
                    // stays 5.
                    int i = androidx.compose.runtime.b_2.G(flags | 1);
                    // Stored fields go in constructor order, minus flags and kind, followed by the
                    // caller's j_2 and the derived i.
                    banner.BannerComposables.banner(
                                timeInMillis,
                                tickMillis,
                                durationInMillis,
                                showAtCountdownMillis,
                                lightMillis,
                                deepMillis,
                                deepLongMillis,
                                hasRem,
                                updater,
                                modifier,
                                p0,
                                i
                            );
                    return Unit.INSTANCE;
                }
            }
            
            // Reached for any kind other than 0. It repeats the case 0 steps exactly.
            default: {
                j_2 p0 = (j_2) o1;
                ((Integer) o2).intValue();
                {
                    int i = androidx.compose.runtime.b_2.G(flags | 1);
                    banner.BannerComposables.banner(
                                timeInMillis,
                                tickMillis,
                                durationInMillis,
                                showAtCountdownMillis,
                                lightMillis,
                                deepMillis,
                                deepLongMillis,
                                hasRem,
                                updater,
                                modifier,
                                p0,
                                i
                            );
                    return Unit.INSTANCE;
                }
            }
            
            }
        }
    }
