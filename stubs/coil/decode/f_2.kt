// Coil's decode result under its shrunk name (SwitchFunction0 kinds 2 to 4): the served class.
package coil.decode

typealias f_2 = DecodeResult
