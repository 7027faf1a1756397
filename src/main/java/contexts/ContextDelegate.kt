/*
 * Wraps an Android context so it can be passed on as one value.
 */
package contexts

import android.content.Context

class ContextDelegate(val value: Context)
