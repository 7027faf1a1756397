/*
 * A single-method source that hands out one object on each call.
 */
package providers

fun interface InstanceProvider {
    fun get(): Any?
}
