// Shrunk name of the Compose Density stand-in.
package u0

typealias b_2 = androidx.compose.ui.unit.Density
