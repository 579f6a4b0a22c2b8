/*
 * Maps the API's stage strings to three livestream stages through key.
 */
package com.app.tortanex.core.model

/** Where a livestream is in time; [key] is the value the API sends. */
enum class Stage(val key: String) {
    Pre("pre"),
    Live("live"),
    Post("post"),
}
