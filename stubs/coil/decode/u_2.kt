// Coil's ImageDecoder decoder factory under its shrunk name (ImageLoaderProvider, API 28+): the served class.
package coil.decode

typealias u_2 = ImageDecoderDecoder.Factory
