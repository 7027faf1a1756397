/*
 * Holds one snapshot value; equal values make equal nodes.
 */
package snapshot

data class Node(val value: Any?)
