/*
 * Returns the captured value unchanged, except for classId 1, which maps the captured
 * DiscoverGroup items to StringResource values built from each label.
 */
package com.app.tortanex.ui.common

import com.app.tortanex.core.model.StringResource
import com.app.tortanex.ui.discover.DiscoverGroup

// Shared zero-argument lambda; classId picks which body runs.
class `ImageKt$$ExternalSyntheticLambda0`(val captured: Any?, val classId: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            0 -> return captured
            1 -> {
                return (captured as Iterable<DiscoverGroup>).map { StringResource(it.label) }
            }
            else -> {
                return captured
            }
        }
    }
}
