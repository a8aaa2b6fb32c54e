// Coil's SVG decoder factory under its shrunk name (ImageLoaderProvider): the served class.
package coil.decode

typealias c0_2 = SvgDecoder.Factory
