package queue

import java.util.concurrent.Executor

/** Runs the work handed to it on its own executor. */
class TaskQueue(private val executor: Executor) {
    /**
     * Order and threading follow the executor; the queue adds neither.
     */
    fun dispatch(task: Runnable) = executor.execute(task)
}
