/*
 * Maps the API's access strings to three access kinds through key.
 */
package com.app.tortanex.core.model

/** Who may watch a livestream; [key] is the value the API sends. */
enum class Access(val key: String) {
    Subscription("subscription"),
    Purchase("purchase"),
    Free("free"),
}
