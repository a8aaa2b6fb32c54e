// The shrunk name under which the decompiled code uses androidx's LocalBroadcastManager (served):
// getInstance(context), sendBroadcast, registerReceiver, unregisterReceiver.
package broadcast

typealias ContextStore = androidx.localbroadcastmanager.content.LocalBroadcastManager
