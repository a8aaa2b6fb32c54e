// Stand-in: an image loader's instance pool (TaggedWrapper's pool tag, name only).
package push

class InstancePool
