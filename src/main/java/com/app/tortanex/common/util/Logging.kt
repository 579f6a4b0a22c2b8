/*
 * Top-level logging helpers that all forward to one Logger resolved lazily from Koin, so a Logger
 * binding must be registered before the first call. Overloads that take a tag and Any extensions
 * differ only in the tag source: the extensions use the receiver's simple class name. The thread
 * helpers log at debug level with the current thread's name and id.
 */
@file:Keep
@file:JvmName("LoggerKt")

package com.app.tortanex.common.util

import androidx.annotation.Keep

import org.koin.java.KoinJavaComponent.inject

fun logThread(message: (() -> String)? = null) {
    val currentThread = Thread.currentThread()
    // A null lambda gives an empty suffix; a non-null lambda is invoked even if the logger drops
    // debug output.
    logd("ThreadLog", "Thread: ${currentThread.name}[${currentThread.id}] ${message?.invoke().orEmpty()}")
}

fun logThread(message: String? = null) {
    val currentThread = Thread.currentThread()
    logd("ThreadLog", "Thread: ${currentThread.name}[${currentThread.id}] ${message.orEmpty()}")
}

fun logv(tag: String, message: String, throwable: Throwable? = null) {
    logger.v(tag, message, throwable)
}

fun logi(tag: String, message: String, throwable: Throwable? = null) {
    logger.i(tag, message, throwable)
}

fun logd(tag: String, message: String, throwable: Throwable? = null, printThreadInfo: Boolean = false) {
    // For example, message "x" logged on the thread named main becomes "[main] x".
    val msg = if (printThreadInfo) {
        "[${Thread.currentThread().name}] $message"
    } else {
        message
    }
    logger.d(tag, msg, throwable)
}

fun Any.logd(message: String, throwable: Throwable? = null, printThreadInfo: Boolean = false){
    val msg = if (printThreadInfo) {
        "[${Thread.currentThread().name}] $message"
    } else {
        message
    }
    logger.d(this.TAG, msg, throwable)
}

fun logw(tag: String, message: String, throwable: Throwable? = null) {
    logger.w(tag, message, throwable)
}

fun Any.logw(message: String, throwable: Throwable? = null) {
    logger.w(this.TAG, message, throwable)
}

fun loge(tag: String, message: String, throwable: Throwable? = null) {
    logger.e(tag, message, throwable)
}

fun Any.loge(message: String, throwable: Throwable? = null) {
    logger.e(this.TAG, message, throwable)
}

val Any.TAG: String
    get() = javaClass.simpleName

@delegate:Keep
private val logger: Logger by inject(Logger::class.java)
