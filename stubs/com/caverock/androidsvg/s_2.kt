// Stand-in for androidsvg's shrunk render options (SwitchFunction0 kind 4): the CSS (a) and the
// viewport (b).
package com.caverock.androidsvg

class s_2 {
    @JvmField
    var css: String? = null

    @JvmField
    var b: u_2? = null

    fun a(css: String) {
        this.css = css
    }
}
