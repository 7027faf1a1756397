/*
 * Receives the outcome of an operation: a text result, an error message or a cancellation.
 */
package results

interface ResultCallback {
    fun onSuccess(result: String)

    fun onError(message: String)

    fun onCancel()
}
