package tree

import paths.PathQuery
import snapshot.Node
import sync.EventListener
import java.util.concurrent.Executor

data class Path(val segments: List<String>) {
    /**
     * Concatenates, so appending ["x","y"] to ["base"] gives ["base","x","y"].
     */
    fun append(path: Path) = Path(segments + path.segments)
}

/** The writes by path; addWrite gives a new tree and leaves this one as it is. */
class WriteTree(val writes: Map<Path, Node> = emptyMap()) {
    /**
     * Copies the map; a write at an existing path replaces it only in the new tree.
     */
    fun addWrite(path: Path, node: Node) = WriteTree(writes + (path to node))
}

fun interface TreeVisitor {
    fun onNodeValue(path: Path, nodeValue: Any?, accumulator: Any?): Any?
}

/** Runs posted tasks on its executor. */
class TaskRunner(private val executor: Executor) {
    fun post(task: Runnable) = executor.execute(task)
}

/** Makes current the query's state when run. */
class ChangeTask(val listener: EventListener, val query: PathQuery, val current: ValueState?) : Runnable {
    /**
     * Runs on the runner's executor, so the state changes only when the task runs.
     */
    override fun run() {
        query.state = current
    }
}

class Registration

data class ValueState(val value: Any?)
