// Stand-in for Compose UI text style values.
package androidx.compose.ui.text.style

enum class TextAlign { Left, Right, Center, Justify, Start, End }
enum class TextOverflow { Clip, Ellipsis, Visible }
