// Stand-in for the shrunk media-session value DispatchRunnable kind 14 hands to its view model.
package android.support.v4.media

open class d_2
