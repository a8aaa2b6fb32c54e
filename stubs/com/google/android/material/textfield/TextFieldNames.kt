// Stand-ins for Material's shrunk text-field end-icon delegates (DispatchingClickListener kinds 8-10,
// names only): c_2 clears the text ([i] the edit text), h toggles a dropdown, s_2 toggles password
// visibility ([f] the edit text); q() refreshes the icon's state.
package com.google.android.material.textfield

import android.widget.EditText

open class c_2(@JvmField val i: EditText?) {
    open fun q() {}
}

open class h {
    open fun u() {}
}

open class s_2(@JvmField val f: EditText) {
    open fun q() {}
}
