// Stand-in for landscapist's plugin component: the plugins an image is given.
package com.skydoves.landscapist.components

class ImagePluginComponent(val mutablePlugins: MutableList<Any> = mutableListOf()) { val plugins: List<Any> get() = mutablePlugins }
/**
 * Not remembered: each call builds a new component.
 */
fun rememberImageComponent(block: ImagePluginComponent.() -> Unit) = ImagePluginComponent().apply(block)
