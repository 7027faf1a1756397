package messaging

import android.content.Context

/** The application context that the caller sets at start, for the stored messages. */
object AppContext {
    /**
     * Must be set before it is read, or lateinit throws.
     */
    lateinit var context: Context
}
