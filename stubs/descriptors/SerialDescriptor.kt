// Stand-in for kotlinx-serialization's shrunk descriptor type (navigation/i_2 kind 27 cache key).
package descriptors

interface SerialDescriptor
