// Stand-in for the receiver of an app instance id under its shrunk name (MultiTask kind 8).
package com.google.android.gms.internal.measurement

class k0_2
