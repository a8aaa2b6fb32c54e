// Stand-in for Firebase Messaging's shrunk intent handler (DispatchRunnable kind 27).
package com.google.firebase.messaging

import android.content.Intent

open class j_2 {
    open fun a(intent: Intent) {}
}
