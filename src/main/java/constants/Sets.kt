/*
 * Shares one empty immutable set, from which other sets grow by insertion.
 */
package constants

import sets.ImmutableSet

object Sets {
    @JvmField
    val EMPTY = ImmutableSet(ImmutableSet.Store(emptyMap()))
}
