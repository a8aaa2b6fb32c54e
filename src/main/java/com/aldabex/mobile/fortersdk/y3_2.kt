package com.aldabex.mobile.fortersdk

/** A system service the SDK needs is missing on this device (MulticastNsdSession); names it. */
class y3_2(val service: String) : Exception("$service is not available")
