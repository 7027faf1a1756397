/*
 * Bundles the Android context with the factory and config that a client is built from.
 */
package clients

import android.content.Context
import configs.Config
import factories.Factory

class Client(val context: Context, val factory: Factory, val config: Config)
