/*
 * Draws each random value from the calling thread's ThreadLocalRandom, fetching the current
 * instance on every call so threads never share one generator.
 */
package random

import rng.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)

    /**
     * Upper bounds are exclusive; ThreadLocalRandom throws IllegalArgumentException unless from is
     * less than until.
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long =
        ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
