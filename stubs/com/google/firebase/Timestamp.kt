// Stand-in for com.google.firebase.Timestamp (firebase-common): a point in time as seconds and nanoseconds.
package com.google.firebase

import java.time.Instant

/**
 * This stub accepts out-of-range nanoseconds, unlike Firebase, which throws
 * IllegalArgumentException.
 */
data class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp> {
    fun toInstant(): Instant = Instant.ofEpochSecond(seconds, nanoseconds.toLong())

    override fun compareTo(other: Timestamp) = compareValuesBy(this, other, { it.seconds }, { it.nanoseconds })
}
