// Stand-in for the messaging SDK's image viewer rendering (name only): its close callback [a].
package app.imageviewer

class ImageViewerRendering(@JvmField val a: () -> Unit = {})
