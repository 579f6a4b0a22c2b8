package com.app.tortanex.ui.auth.ui

/**
 * Emits to the emitter's flow; may suspend when its buffer is full.
 */
internal suspend fun <T> Emitter<T>.submitValue(value: T) {
  current.emit(value)
}
