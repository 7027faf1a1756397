/*
 * Pairs an input type with an id, compared by value as a data class.
 */
package input

data class InputTarget(val type: Int, val id: Int)
