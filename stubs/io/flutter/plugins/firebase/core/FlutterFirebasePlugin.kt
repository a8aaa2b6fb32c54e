// Stand-in for the firebase_core Flutter plugin's FlutterFirebasePlugin (not served): its shared
// thread pool (DispatchTask case 11).
package io.flutter.plugins.firebase.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object FlutterFirebasePlugin {
    @JvmField
    val cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()
}
