/*
 * Carries one value of any type, possibly null, as options data.
 */
package options

class Options(val data: Any?)
