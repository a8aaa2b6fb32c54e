/*
 * Holds a synchronized lazy LazyFlagHolder built through InstanceFactory(1), plus a nullable
 * cached Boolean flag.
 */
package com.teltalio.halara.utils;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyFlagHolder {
   public static final Object lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InstanceFactory(1));
   public Boolean cachedFlag;
}
