// Stand-in for Play services' CloudMessage under its shrunk field: a the message intent
// (MultiTask kind 12).
package com.google.android.gms.cloudmessaging

import android.content.Intent

class CloudMessage(@JvmField val a: Intent)
