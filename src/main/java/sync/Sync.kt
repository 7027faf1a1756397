/*
 * Keeps entries by path for lookup, and declares the listener that hears query changes and query
 * removals.
 */
package sync

import paths.PathQuery
import tree.Path
import tree.Registration
import tree.ValueState

/** The entries kept by path. */
class SyncRegistry {
    val entries = HashMap<Path, Any>()

    fun lookup(path: Path): Any? = entries[path]
}

interface EventListener {
    fun onEvent(query: PathQuery, registration: Registration?, previous: ValueState?, current: ValueState?)

    fun onRemoved(query: PathQuery?)
}
