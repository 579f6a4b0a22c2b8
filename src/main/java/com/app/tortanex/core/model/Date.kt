/*
 * Holds a date as year, month and day, and converts it to LocalDate and to and from zero-padded
 * hyphenated text.
 */
package com.app.tortanex.core.model

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Date(val year: Int, val month: Int, val day: Int) : Parcelable {
  /**
   * Built on first read without locking, so it is meant for one thread; LocalDate.of throws if the
   * fields are no real date, such as month 13.
   */
  val localDate: LocalDate by lazy(LazyThreadSafetyMode.NONE) { LocalDate.of(year, month, day) }

  companion object {
    @Throws(IllegalArgumentException::class)
    fun fromString(date: String): Date {
      require(dateRegex.matches(date)) { "The date must be in the format 'yyyy-mm-DD'." }
      // The regex check above ensures exactly three all-digit parts, so toInt cannot fail here.
      val (year, month, day) = date.split('-').map { it.toInt() }
      return Date(year, month, day)
    }

    private val dateRegex = Regex("^\\d{4}-\\d{2}-\\d{2}$")
  }

  internal fun asString(): String {
    val monthString = month.toString().padStart(2, '0')
    val dayString = day.toString().padStart(2, '0')
    return "$year-$monthString-$dayString"
  }
}
