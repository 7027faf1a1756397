package heatmap

import android.graphics.Color
import gradient.Gradient

/** The options of one heatmap, as set through BuilderOptions. */
class HeatmapBuilder {
    /**
     * Null until set; the delegate starts it at DEFAULT_GRADIENT.
     */
    var gradient: Gradient? = null
    var data: ArrayList<*>? = null
    var radius = 0
    var opacity = 0.0
    var maxIntensity = 0.0
}

object HeatmapDefaults {
    /** Green rising to red. */
    @JvmField
    val DEFAULT_GRADIENT = Gradient(intArrayOf(Color.rgb(102, 225, 0), Color.rgb(255, 0, 0)), floatArrayOf(0.2f, 1f))
}
