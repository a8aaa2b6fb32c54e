/*
 * Contract for a tagged job whose execute is a Kotlin suspending call taking a parameter map.
 */
package com.aldabex.mobile.common.ftrjobmanager;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface FtrJob {
   Object execute(Map params, Continuation continuation);

   String getTag();
}
