// Stand-in for Crashlytics' shrunk settings (not served).
package com.google.firebase.crashlytics.internal.settings

open class a_2
