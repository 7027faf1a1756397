/*
 * A single-method supplier of one value of any type.
 */
package suppliers

fun interface ValueSupplier {
    fun get(): Any?
}
