package rendering

import io.flutter.embedding.engine.renderer.j_2

/** Holds the host's renderer while one is attached. */
class RendererHolder {
    /**
     * Null whenever no renderer is attached.
     */
    var renderer: j_2? = null
}

interface RendererListener {
    fun onAttached(renderer: j_2)

    fun onDetached()
}
