/*
 * Maps physical keys to key info and reads a keyboard state, which may be null until set.
 */
package keys

import events.PhysicalKey
import keyboard.KeyInfo
import keyboard.KeyboardState

class KeyHandler(var keyboardState: KeyboardState?, val mapping: Mapping) {
    class Mapping(val entries: Map<PhysicalKey, KeyInfo>)
}
