// Stands in for com.android.billingclient.api.zzcm, an R8-merged holder of small objects picked by a
// kind id: the billing Koin module registers a factory of it (AppModuleLambda3 case 27).
package com.android.billingclient.api

class zzcm(@JvmField val zza: Int)
