package paths

import tree.ValueState

/** A query on a path and the state last seen for it. */
class PathQuery {
    /**
     * Volatile, so a state written on another thread is seen here.
     */
    @Volatile
    var state: ValueState? = null
}
