package keyboard

import events.PhysicalKey

fun interface KeyFilter {
    fun isHandled(key: PhysicalKey): Boolean
}

class KeyInfo(val code: Long)

/** The codes of the keys held down. */
class KeyboardState {
    /**
     * Holds codes, not PhysicalKeys, so map a key through KeyInfo first.
     */
    val pressed = HashSet<Long>()
}
