// Stand-in for kotlinx-serialization's shrunk generated descriptor (DispatchFunction0 kind 5, names
// only): a named descriptor that elements are added to.
package app.builtins

import app.descriptors.SerialDescriptor

interface SerialNameRegistry : SerialDescriptor
