// Stand-in for a Crashlytics report queued for upload under its shrunk name (MultiTask kind 13):
// b its id.
package com.google.firebase.crashlytics.internal.common

class a_2(@JvmField val b: String)
