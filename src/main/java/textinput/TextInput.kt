/*
 * Text with its composing range, and the input configuration that may carry autofill.
 */
package textinput

import autofill.Autofill

data class TextEditState(val text: String, val composingStart: Int, val composingEnd: Int)

class InputConfiguration(val autofill: Autofill?)
