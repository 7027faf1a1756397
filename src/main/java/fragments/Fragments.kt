package fragments

import android.app.Fragment
import java.util.ArrayDeque

/** The permission requests waiting for a result, oldest first, and the fragments by id. */
class FragmentRegistry {
    /**
     * Oldest first: a result goes to the request at the head.
     */
    val pendingRequests = ArrayDeque<PermissionRequest>()
    val store = Store()

    class Store {
        val fragments = HashMap<String, Fragment>()

        // Gives null for an unknown id.
        fun findByWho(who: String): Fragment? = fragments[who]
    }
}

class PermissionRequest(val who: String, val requestCode: Int)
