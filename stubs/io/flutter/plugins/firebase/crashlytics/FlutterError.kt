// Stand-in for the firebase_crashlytics plugin's FlutterError (DispatchRunnable kind 25).
package io.flutter.plugins.firebase.crashlytics

class FlutterError(message: String?) : Exception(message)
