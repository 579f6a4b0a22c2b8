/*
 * Gives the billing code one shared context, the IO dispatcher, for blocking work.
 */
package com.app.tortanex.data.billing

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** What the billing classes run their store and database calls on. */
object AppDependency {
    val dispatchers: CoroutineContext = Dispatchers.IO
}
