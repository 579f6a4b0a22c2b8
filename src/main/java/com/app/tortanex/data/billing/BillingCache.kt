package com.app.tortanex.data.billing

import com.android.billingclient.api.ProductDetails
import com.app.tortanex.common.util.logi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Cache object for storing subscription and one-time product data in memory. */
object BillingCache {
    private const val TAG = "BillingCache"

    /**
     * Both maps start empty and are keyed by string. Concurrent maps let clients on different
     * threads read and write while another clears them.
     */
    val subCache: ConcurrentHashMap<String, ProductDetails> = ConcurrentHashMap()
    val iapCache: ConcurrentHashMap<String, ProductDetails> = ConcurrentHashMap()
    val activeUsers: AtomicInteger = AtomicInteger(0)

    /** Registers one more client of the cache. */
    @JvmStatic
    fun incrementUsage() {
        val newUseCount = activeUsers.incrementAndGet()
        logi(TAG, "Incrementing usage ($newUseCount client)")
    }

    /** Unregisters a client; the cache is cleared once no clients remain. */
    @JvmStatic
    fun decrementUsage() {
        val newUseCount = activeUsers.decrementAndGet()
        logi(TAG, "Decrementing usage ($newUseCount clients)")
        // The check is at most zero rather than exactly zero, so the caches are still cleared when
        // decrements outnumber increments and the count goes negative.
        if (newUseCount <= 0) {
            logi(TAG, "Clearing cache (${subCache.size} subs, ${iapCache.size} iap)")
            subCache.clear()
            iapCache.clear()
        }
    }

    /** Subscription details are kept by offer token, one-time products by product id. */
    fun putSubscriptionDetails(offerToken: String, details: ProductDetails) {
        subCache[offerToken] = details
    }

    fun getSubscriptionDetails(offerToken: SubOfferToken): ProductDetails? = subCache[offerToken.value]

    fun putProductDetails(productId: String, details: ProductDetails) {
        iapCache[productId] = details
    }

    fun getProductDetails(productId: String): ProductDetails? = iapCache[productId]

}
