/*
 * Wraps an item listener so it can be handed on as one value.
 */
package wrappers

import menuview.ItemListener

class Wrapper(val listener: ItemListener)
