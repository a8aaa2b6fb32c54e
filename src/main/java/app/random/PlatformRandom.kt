/*
 * Forwards every random call to ThreadLocalRandom.current() at call time rather than holding its
 * own generator, so one instance can be shared across threads. The file-level suppression lets it
 * extend the standard library's internal AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

// Random backed by the calling thread's ThreadLocalRandom.
internal class PlatformRandom() : AbstractPlatformRandom() {

    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    /**
     * The argument is discarded and the no-argument constructor runs.
     */
    constructor(variant: Int) : this()
}
