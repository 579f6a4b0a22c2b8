/*
 * Wraps two injected HTTP service interfaces, one for catalog content and one for customer and
 * purchase data, in suspend functions that each move the call onto the injected dispatcher with
 * withContext. Most methods pass their arguments straight through and return the service result
 * unchanged. A few interpret the response: they turn status codes into a boolean or an exception,
 * map a gateway enum to a path string, or reduce a JSON object to one string. The class holds no
 * state beyond its three constructor dependencies, so its methods can be called in any order.
 */
package com.app.tortanex.core.network.retrofit

import androidx.annotation.Keep
import com.app.tortanex.common.util.logd
import com.app.tortanex.common.util.loge
import com.app.tortanex.core.model.Gateway
import com.app.tortanex.core.model.LocaleCode
import com.app.tortanex.core.network.model.CustomerAuthInfo
import com.app.tortanex.core.network.model.GooglePlayPurchase
import java.time.Year
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive

class RetrofitNetworkClient(
    private val productApi: ProductApi,
    private val userApi: UserApi,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Always asks for the first page of 10 at offset 0; a failure is logged and then rethrown, so
     * callers still receive the exception.
     */
    suspend fun getBundle(localeCode: String) = withContext(ioDispatcher) {
        try {
            productApi.getBundle(localeCode, 10, 0).also {
                logd("Bundle", "getBundle success: $it")
            }
        } catch (e: Exception) {
            loge("Bundle", "getBundle error", e)
            throw e
        }
    }

    /**
     * The first 10 featured products unless a page is asked for.
     */
    suspend fun getFeaturedProducts(localeCode: String, limit: Int = 10, offset: Int = 0) = withContext(ioDispatcher) {
        productApi.getFeatured(localeCode, limit, offset)
    }

    /**
     * Never returns false: a 2xx code gives true, and every other code throws.
     */
    suspend fun updateCustomerAuthInfo(authInfo: CustomerAuthInfo) = withContext(ioDispatcher) {
        val response = userApi.upsertCustomer(authInfo)

        return@withContext when (response.code()) {
            in 200..299 -> true
            // Only 400 and 401 map to IllegalArgumentException; any other code, such as 403, 404
            // or 500, falls through to RuntimeException.
            400, 401 -> throw IllegalArgumentException("Bad request: ${response.code()}")
            else -> throw RuntimeException("Unknown error")
        }
    }

    suspend fun getSubscriptionInfo(userId: String) = withContext(ioDispatcher) {
        userApi.getSubscriptionInfo(userId)
    }

    /**
     * Each listed gateway becomes a lowercase name; any other gateway throws before a request is
     * sent.
     */
    suspend fun getBundlePurchaseInfo(gateway: Gateway, bundleUuid: String) = withContext(ioDispatcher) {
        when (gateway) {
            Gateway.Google -> userApi.getBundlePurchaseInfo(bundleUuid, "google")
            Gateway.Apple -> userApi.getBundlePurchaseInfo(bundleUuid, "apple")
            Gateway.Stripe -> userApi.getBundlePurchaseInfo(bundleUuid, "stripe")
            Gateway.Razorpay -> userApi.getBundlePurchaseInfo(bundleUuid, "razorpay")
            Gateway.eSewa -> userApi.getBundlePurchaseInfo(bundleUuid, "esewa")
            else -> throw IllegalArgumentException("Unsupported gateway: $gateway")
        }
    }

    /**
     * Returns the string stored under the bundle's own key, or else under "subscription". For
     * example, a response of {"subscription":"active"} with no bundle key gives "active".
     */
    suspend fun getBundlePurchaseAccess(bundleUuid: String, userId: String): String? = withContext(ioDispatcher) {
        val element = userApi.getUserBundleAccess(bundleUuid, userId)
        // Falls back to the subscription entry when there is no bundle-specific one
        val content = (element[bundleUuid] ?: element["subscription"])
            .let { it as? JsonPrimitive }
            ?.takeIf { it.isString }
            ?.content

        // Null when neither key exists or the value is not a JSON string, for example a number, an
        // object or JSON null.
        return@withContext content
    }

    suspend fun getLatestProducts(localeCode: String, limit: Int, offset: Int) =
        withContext(ioDispatcher) {
            productApi.getLatest(localeCode, limit, offset)
        }

    suspend fun getSeries(localeCode: String) = withContext(ioDispatcher) {
        productApi.getSeries(localeCode)
    }

    suspend fun getBrowseLocations(localeCode: String) = withContext(ioDispatcher) {
        // Returns only the locations list from the response wrapper, not the wrapper itself.
        productApi.getBrowseLocations(localeCode).locations
    }

    suspend fun getTopics(localeCode: String) = withContext(ioDispatcher) {
        productApi.getTopics(localeCode)
    }

    /**
     * The first 10 weekly topics unless a page is asked for.
     */
    suspend fun getWeeklyTopics(localeCode: String, limit: Int = 10, offset: Int = 0) = withContext(ioDispatcher) {
        productApi.getWeeklyTopics(localeCode, limit, offset)
    }

    suspend fun getSubcategory(localeCode: String, subcategoryId: Int, limit: Int, offset: Int) =
        withContext(ioDispatcher) {
            productApi.getSubcategory(localeCode, subcategoryId, limit, offset)
        }

    suspend fun searchByQuery(localeCode: String, query: String, limit: Int, offset: Int) =
        withContext(ioDispatcher) {
            productApi.searchByQuery(localeCode, query, limit, offset)
        }

    suspend fun getInspireTopics(localeCode: String) = withContext(ioDispatcher) {
        productApi.getInspireTopics(localeCode)
    }

    suspend fun getEvents(localeCode: String) = withContext(ioDispatcher) {
        productApi.getEvents(localeCode)
    }

    suspend fun getNews(localeCode: String) = withContext(ioDispatcher) {
        productApi.getNews(localeCode)
    }

    suspend fun getInterviews(localeCode: String) = withContext(ioDispatcher) {
        productApi.getInterviews(localeCode)
    }

    suspend fun browseByCountry(localeCode: String, countryId: Int, limit: Int, offset: Int) =
        withContext(ioDispatcher) {
            productApi.browseByCountry(localeCode, countryId, limit, offset)
        }

    suspend fun browseByYear(localeCode: String, year: Year, limit: Int, offset: Int) =
        withContext(ioDispatcher) {
            productApi.browseByYear(localeCode, year, limit, offset)
        }

    suspend fun getLanguages() = withContext(ioDispatcher) {
        // Takes no locale and returns only the languages list from the response.
        productApi.getLanguages().languages
    }

    suspend fun browseByLanguage(localeCode: String, language: String, limit: Int, offset: Int) =
        withContext(ioDispatcher) {
            productApi.browseByLanguage(localeCode, language, limit, offset)
        }

    suspend fun searchByTag(localeCode: String, tagId: Int, limit: Int, offset: Int) =
        withContext(ioDispatcher) {
            productApi.searchByTag(localeCode, tagId, limit, offset)
        }

    /**
     * pageSize follows a vararg, so callers must pass it by name.
     */
    suspend fun getProducts(localeCode: LocaleCode, vararg ids: String, pageSize: Int) =
        withContext(ioDispatcher) {
            // The ids are joined into one comma-separated value, so "a" and "b" become "a,b", and
            // the offset is always 0. Passing no ids sends an empty string.
            productApi.getProducts(localeCode.locale, ids.joinToString(","), pageSize, 0)
        }

    suspend fun getLivestream(localeCode: String, uuid: String) = withContext(ioDispatcher) {
        productApi.getLivestream(localeCode, uuid)
    }

    @Keep
    suspend fun verifySubscriptionPurchase(purchase: GooglePlayPurchase) = withContext(ioDispatcher) {

        val response = userApi.verifySubscriptionPurchase(purchase)
        // A 2xx code gives true and a 4xx code gives false. A 5xx code throws
        // IllegalStateException through error(), and any other code, such as 3xx, throws
        // RuntimeException. Unlike updateCustomerAuthInfo, a client error here returns false
        // instead of throwing.
        return@withContext when (response.code()) {
            in 200..299 -> true
            in 400..499 -> false
            in 500..599 -> error("Server error")
            else -> throw RuntimeException("Unknown error")
        }
    }
}
