/*
 * Holds one job's settings in public final fields, which the constructor sets once, and toMap
 * turns them into a map keyed by each field's name.
 */
package com.aldabex.mobile.common.ftrjobmanager;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JobDescriptor {
   public final String tag;
   public final String debugTag;
   public final Suspendable executable;
   public final CoroutineDispatcher dispatcher;
   public final int retryCount;
   /**
    * This is declared as Object although the constructor only accepts a Set, so readers must cast
    * it back to use it as a set.
    */
   public final Object retryErrors;
   public final Object dependenciesRequirements;

   public JobDescriptor(String tag, String debugTag, Suspendable executable, CoroutineDispatcher dispatcher, int retryCount, Set retryErrors, Map dependenciesRequirements) {
      this.tag = tag;
      this.debugTag = debugTag;
      this.executable = executable;
      this.dispatcher = dispatcher;
      this.retryCount = retryCount;
      this.retryErrors = retryErrors;
      this.dependenciesRequirements = dependenciesRequirements;
   }

   /**
    * Builds six key/value pairs, boxing retryCount to an Integer, and passes them to Kotlin's
    * mapOf, which returns a read-only map that keeps this key order. Null field values stay in the
    * map as null entries.
    */
   public final Map toMap() {
      Pair[] pairs = new Pair[6];
      pairs[0] = new Pair<>("tag", this.tag);
      pairs[1] = new Pair<>("debugTag", this.debugTag);
      pairs[2] = new Pair<>("executable", this.executable);
      Integer retries = this.retryCount;
      Pair retryCountPair = new Pair<>("retryCount", retries);
      Pair retryErrorsPair = new Pair<>("retryErrors", this.retryErrors);
      Pair dependenciesPair = new Pair<>("dependenciesRequirements", this.dependenciesRequirements);
      pairs[3] = retryCountPair;
      pairs[4] = retryErrorsPair;
      pairs[5] = dependenciesPair;
      return MapsKt.mapOf(pairs);
   }
}
