/*
 * Holds two digest strings, labeled SHA-1 and SHA-256, compared by value.
 */
package com.app.tortanex.util.debug

data class SigningInfo(val sha1: String, val sha256: String)
