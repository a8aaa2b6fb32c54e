// Stand-in for Compose UI geometry.
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float)
data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
