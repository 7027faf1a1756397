package queries

/**
 * Data class, so copies with equal fields compare equal.
 */
data class TrackedQuery(val id: Long, val spec: Any?, val timestamp: Long, val complete: Boolean, val active: Boolean)

/** Keeps each tracked query under its id; saving again replaces the older one. */
class TrackedQueryStore {
    val queries = HashMap<Long, TrackedQuery>()

    fun save(query: TrackedQuery) {
        queries[query.id] = query
    }
}
