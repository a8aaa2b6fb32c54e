// Stand-ins for shrunk merged lambdas of the messaging SDK that SwitchFunction1 names: a field event
// (`i_2`, kind 0) and the effects of kinds 21, 23 and 25 (`f0_2`, `g0_2`); names only.
package app.form

class i_2

class f0_2(val kind: Int, val values: Any?, val action: Any?)

class g0_2(val action: Any?, val kind: Int)
