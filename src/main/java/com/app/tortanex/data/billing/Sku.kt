/*
 * Wraps a product sku string in its own type, inlined at runtime.
 */
package com.app.tortanex.data.billing

@JvmInline
value class Sku(val value: String)
