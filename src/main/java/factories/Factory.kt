/*
 * Tells factories apart by an integer kind; a Client carries one.
 */
package factories

class Factory(val kind: Int)
