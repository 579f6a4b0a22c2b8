// Stands in for com.android.billingclient.api.zzcu, an R8-merged holder: the app keeps a value in it
// with a kind id (a phone credential in Verified, the products repository in
// CompositeLanguageProductsRepository).
package com.android.billingclient.api

class zzcu @JvmOverloads constructor(@JvmField val zza: Any?, @JvmField val zzb: Int = 0)
