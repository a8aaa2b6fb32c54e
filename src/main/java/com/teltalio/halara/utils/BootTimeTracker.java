/*
 * Static state for boot timing: a shared timestamps map, a boot time, and two key strings.
 */
package com.teltalio.halara.utils;

import java.util.HashMap;

public final class BootTimeTracker {
   public final static HashMap timestamps = new HashMap();
   public static long bootTime;
   public final static String APPLICATION_BOOT_TIME_KEY = "application_boot_time";
   public final static String ACTIVITY_BOOT_TIME_KEY = "activity_boot_time";
}
