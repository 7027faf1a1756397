/*
 * Declares the channel messaging contract: a messenger sends byte buffers on named channels with
 * one handler per channel, handlers answer through a Reply, and background task queues let
 * handlers run off the caller's thread.
 */
package channels

import java.nio.ByteBuffer

import queue.TaskQueue

/** Sends messages on named channels and keeps one handler a channel. */
interface BinaryMessenger {
    fun setMessageHandler(channel: String, handler: MessageHandler?, taskQueue: TaskQueue?)

    fun send(channel: String, message: ByteBuffer?, callback: Reply?)

    fun makeBackgroundTaskQueue(options: TaskQueueOptions): TaskQueue?

    fun sendMessage(channel: String, message: ByteBuffer?)

    fun setHandler(channel: String, handler: MessageHandler?)
}

fun interface MessageHandler {
    fun onMessage(message: ByteBuffer?, reply: Reply)
}

fun interface Reply {
    fun reply(reply: ByteBuffer?)
}

class TaskQueueOptions
