// Stand-in for landscapist's placeholder plugin: what to show while loading and on failure.
package com.skydoves.landscapist.placeholder.placeholder

sealed class PlaceholderPlugin(val source: Any?) { class Loading(source: Any?) : PlaceholderPlugin(source); class Failure(source: Any?) : PlaceholderPlugin(source) }
