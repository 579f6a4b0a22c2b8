/*
 * Exposes a Context extension holding one DataStore of Purchases, stored in a single file through
 * PurchasesSerializer.
 */
package com.app.tortanex.core.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

val Context.unprocessedPurchases: DataStore<Purchases> by dataStore(
  fileName = "unprocessedIAPs.pd",
  serializer = PurchasesSerializer
)
