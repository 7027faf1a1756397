package sets

/** A set that insert never changes: it gives a new set instead. */
class ImmutableSet(val map: Store) : Iterable<Any?> {
    /** The backing store: the elements, as keys of a map. */
    class Store(val items: Map<Any?, Boolean>) {
        fun size(): Int = items.size
    }

    /**
     * If the element is already present this set is returned, so duplicates allocate nothing;
     * otherwise the copy into a LinkedHashMap keeps insertion order and leaves this set untouched.
     */
    fun insert(element: Any?): ImmutableSet =
        if (map.items.containsKey(element)) this
        else ImmutableSet(Store(LinkedHashMap(map.items).apply { put(element, true) }))

    override fun iterator(): SetIterator = SetIterator(map.items.keys.iterator())
}

/** Iterates an ImmutableSet through the iterator of its store. */
class SetIterator(@JvmField val delegate: Iterator<Any?>) : Iterator<Any?> {
    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): Any? = delegate.next()
}
