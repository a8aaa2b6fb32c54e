/*
 * Kotlin zero-argument function that builds an object chosen by its int: 0 gives DeviceIdProvider,
 * and any other value gives LazyFlagHolder.
 */
package com.teltalio.halara.utils;

import kotlin.jvm.functions.Function0;

public final class InstanceFactory implements Function0 {
   public final int param;

   public InstanceFactory(int param) {
      this.param = param;
   }

   @Override
   public final Object invoke() {
      switch (param){
         case 0: return new DeviceIdProvider();
         default: return new LazyFlagHolder();
      }
   }
}
