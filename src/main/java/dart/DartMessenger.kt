package dart

import channels.MessageHandler
import channels.Reply
import channels.TaskQueueOptions
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import queue.TaskQueue

/**
 * Delivers channel messages in process, standing in for the Dart side, which is not part of this
 * library: one handler a channel, run on its task queue when it has one.
 */
class DartMessenger {
    private val handlers = ConcurrentHashMap<String, Pair<MessageHandler, TaskQueue?>>()

    /** A null handler removes the channel's handler. */
    fun setMessageHandler(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?) {
        // Replacing is whole: a new handler also drops the old handler's queue.
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler to taskQueue
    }

    /** Hands the message to the channel's handler and its reply to callback; no handler: null. */
    fun send(channel: String, message: ByteBuffer?, callback: Reply?) {
        val entry = handlers[channel]
        if (entry == null) {
            // With no handler the caller still hears back, with null, so a waiting sender gets a
            // reply.
            callback?.reply(null)
            return
        }
        val (handler, taskQueue) = entry
        val delivery = Runnable { handler.onMessage(message) { callback?.reply(it) } }
        // With no queue, the handler runs on the sending thread before send returns.
        if (taskQueue == null) delivery.run() else taskQueue.dispatch(delivery)
    }

    /**
     * Each call makes its own single daemon thread, so one queue runs in order and never holds the
     * JVM open.
     */
    fun makeBackgroundTaskQueue(options: TaskQueueOptions): TaskQueue =
        TaskQueue(Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } })
}
