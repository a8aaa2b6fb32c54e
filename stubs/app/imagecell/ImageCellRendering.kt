// Stand-in for the messaging SDK's image cell rendering (names only): its image click callback (a).
package app.imagecell

class ImageCellRendering(@JvmField val a: ((String) -> Unit)? = null)
