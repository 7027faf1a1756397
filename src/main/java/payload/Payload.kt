/*
 * Carries one value of any type, possibly null.
 */
package payload

class Payload(val data: Any?)
