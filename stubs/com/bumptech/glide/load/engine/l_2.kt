// Stand-in for a shrunk Glide engine job built from a cache source and a pool (TaggedWrapper, name only).
package com.bumptech.glide.load.engine

class l_2(val source: loading.CacheSource, val pool: push.InstancePool)
