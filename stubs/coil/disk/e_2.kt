// Stand-in for coil's disk cache under its shrunk name (SwitchFunction1 kind 2, name only): `k`
// marks that writing its journal failed.
package coil.disk

class e_2 {
    @JvmField
    var k = false
}
