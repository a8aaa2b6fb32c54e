// Stand-in for Material's shrunk bottom-sheet dialog (DelegateCallback kind 14, name only).
package com.google.android.material.bottomsheet

open class l_2 {
    fun dismiss() {}
}
