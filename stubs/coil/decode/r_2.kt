// Coil's GIF decoder factory under its shrunk name (ImageLoaderProvider): the served class.
package coil.decode

typealias r_2 = GifDecoder.Factory
