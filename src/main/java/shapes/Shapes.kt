package shapes

import gradient.Gradient

/** The options that a heatmap builder takes. */
interface BuilderOptions {
    fun setGradient(gradient: Gradient)

    fun setData(points: ArrayList<*>)

    fun setRadius(radius: Int)

    fun setOpacity(opacity: Double)

    fun setMaxIntensity(intensity: Double)
}

/**
 * Widens bounds (min x, max x, min y, max y) to hold points mapped through a 4x4 column-major
 * transform, dividing by w unless the transform is affine.
 */
class BoundsTracker(
    val kind: Int,
    val transform: DoubleArray,
    val bounds: DoubleArray,
    val isAffine: Boolean,
) {
    fun include(x: Double, y: Double) {
        val t = transform
        // Column-major order: t[12] and t[13] carry translation, so moving x by 10 needs t[12] =
        // 10 and maps (5, 2) to (15, 2).
        var px = t[0] * x + t[4] * y + t[12]
        var py = t[1] * x + t[5] * y + t[13]
        if (!isAffine) {
            // w must be nonzero; zero gives infinite or NaN bounds.
            val w = t[3] * x + t[7] * y + t[15]
            px /= w
            py /= w
        }
        // Bounds only widen, so they must start empty (min at +infinity, max at -infinity) or
        // earlier values stay in.
        bounds[0] = minOf(bounds[0], px)
        bounds[1] = maxOf(bounds[1], px)
        bounds[2] = minOf(bounds[2], py)
        bounds[3] = maxOf(bounds[3], py)
    }
}
