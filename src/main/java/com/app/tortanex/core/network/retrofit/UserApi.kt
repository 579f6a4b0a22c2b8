/*
 * Declares the customer and purchase routes as Retrofit suspend calls, keyed by user id, product
 * uuid and payment gateway.
 */
package com.app.tortanex.core.network.retrofit

import com.app.tortanex.core.network.model.BundlePurchaseInfo
import com.app.tortanex.core.network.model.CustomerAuthInfo
import com.app.tortanex.core.network.model.GooglePlayPurchase
import com.app.tortanex.core.network.model.NetworkSubscriptionInfo

import kotlinx.serialization.json.JsonObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Purchase and customer endpoints; the two POSTs return Response so the caller can read the HTTP
 * status with no body.
 */
interface UserApi {
    /**
     * The Play purchase is sent in the body, and success shows only in the HTTP status.
     */
    @POST("tt2googleplay/verifysubscription")
    suspend fun verifySubscriptionPurchase(@Body googlePlayPurchase: GooglePlayPurchase): Response<Unit>

    /**
     * Returns the subscription info for the user id in the path.
     */
    @GET("customers/subscription-enddate/{userId}")
    suspend fun getSubscriptionInfo(@Path("userId") userId: String): NetworkSubscriptionInfo

    /**
     * Both uuid and gateway are path segments, in that order.
     */
    @GET("customers/bundle-store-info/{uuid}/{gateway}")
    suspend fun getBundlePurchaseInfo(@Path("uuid") uuid: String, @Path("gateway") gateway: String): BundlePurchaseInfo

    /**
     * The parameters are declared uuid then userId, while the path puts userId first, so callers
     * must pass them in declared order.
     */
    @GET("customers/bundle/{userId}/{uuid}")
    suspend fun getUserBundleAccess(@Path("uuid") uuid: String, @Path("userId") userId: String): JsonObject

    /**
     * Creates or updates the customer from the body; as with verification, only the status comes
     * back.
     */
    @POST("customers/upsertcustomer")
    suspend fun upsertCustomer(@Body customerAuthInfo: CustomerAuthInfo): Response<Unit>
}
