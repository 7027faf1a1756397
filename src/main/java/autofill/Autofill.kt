/*
 * Holds the text editing state that an autofill entry carries, if any.
 */
package autofill

import textinput.TextEditState

class Autofill(val editState: TextEditState?)
