// Stand-in: an image loader's cache source (TaggedWrapper's pool tag, name only).
package loading

class CacheSource
