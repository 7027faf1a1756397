package registry

import sets.ImmutableSet

/** Owns the registry and gives its current snapshot. */
class RegistryOwner(@Volatile var current: RegistrySnapshot) {
    /**
     * Reads the volatile field once, so a caller gets one whole snapshot.
     */
    fun getSnapshot(): RegistrySnapshot = current
}

/** The registry's entries, the keys listed under each index and the fixed entries by index. */
class RegistrySnapshot(
    val entries: Map<EntryKey, RegistryEntry>,
    val keysById: Map<Int, List<EntryKey>>,
    val fixedEntries: Map<Int, FixedEntry>,
)

data class EntryKey(val name: String)

class RegistryEntry(val details: Details) {
    class Details(val members: ImmutableSet)
}

/**
 * Only an entry with isFixed true replaces the members of the keys.
 */
class FixedEntry(val isFixed: Boolean, val value: Any?)
