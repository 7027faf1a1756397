package gradient

/** Colours, each starting at the point of the same index, from 0 to 1. */
class Gradient(val colors: IntArray, val startPoints: FloatArray)
