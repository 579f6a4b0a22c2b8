/*
 * Wraps the nullable email and action strings that AuthDataStore reads.
 */
package com.app.tortanex.core.datastore

@JvmInline
value class EmailAction(val emailAction: Pair<String?, String?>)
