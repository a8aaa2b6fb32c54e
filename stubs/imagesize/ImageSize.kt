// Coil's size under the name the decoders use (SwitchFunction0 kinds 2 and 4): the served class.
package imagesize

typealias ImageSize = coil.size.Size
