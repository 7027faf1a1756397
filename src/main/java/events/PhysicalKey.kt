/*
 * Identifies a physical key by its USB code; equal codes make equal keys.
 */
package events

data class PhysicalKey(val usbCode: Long)
