/*
 * Yields each year from start through endInclusive in ascending order, with a fresh counter per
 * iterator.
 */
package com.app.tortanex.core.model

import java.time.Year

class YearsRange(
    val start: Year,
    val endInclusive: Year
) : Iterable<Year> {

    override fun iterator(): Iterator<Year> {
        return object : Iterator<Year> {

            var i = 0

            override fun hasNext(): Boolean {
                // For 2020..2022, the bound is 2022-2020+1 = 3 years; an end before start yields
                // none.
                return i < endInclusive.value - start.value + 1
            }

            override fun next(): Year {
                return start.plusYears(i++.toLong())
            }
        }
    }
}
