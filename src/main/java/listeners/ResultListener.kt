/*
 * A single-method callback that receives one result of any type.
 */
package listeners

fun interface ResultListener {
    fun onResult(result: Any?)
}
