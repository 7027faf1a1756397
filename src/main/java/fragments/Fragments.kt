package fragments

import java.util.ArrayDeque

/** The permission requests waiting for a result, oldest first, and the fragments by id. */
class FragmentRegistry {
    val pendingRequests = ArrayDeque<PermissionRequest>()
    val store = Store()

    class Store {
        val fragments = HashMap<String, Any>()

        fun findByWho(who: String): Any? = fragments[who]
    }
}

class PermissionRequest(val who: String)
