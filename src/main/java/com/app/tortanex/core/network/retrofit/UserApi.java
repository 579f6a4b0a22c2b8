package com.app.tortanex.core.network.retrofit;

import com.app.tortanex.core.network.model.BundlePurchaseInfo;
import com.app.tortanex.core.network.model.CustomerAuthInfo;
import com.app.tortanex.core.network.model.GooglePlayPurchase;
import com.app.tortanex.core.network.model.NetworkSubscriptionInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Purchase and customer endpoints; the two POSTs return Response so the caller can read the HTTP
 * status with no body.
 */
public interface UserApi {
    @POST("tt2googleplay/verifysubscription")
    Object verifySubscriptionPurchase(@Body GooglePlayPurchase googlePlayPurchase, Continuation<? super Response<Unit>> continuation);

    @GET("customers/subscription-enddate/{userId}")
    Object getSubscriptionInfo(@Path("userId") String userId, Continuation<? super NetworkSubscriptionInfo> continuation);

    @GET("customers/bundle-store-info/{uuid}/{gateway}")
    Object getBundlePurchaseInfo(@Path("uuid") String uuid, @Path("gateway") String gateway, Continuation<? super BundlePurchaseInfo> continuation);

    /**
     * The parameters are declared uuid then userId, while the path puts userId first, so callers
     * must pass them in declared order.
     */
    @GET("customers/bundle/{userId}/{uuid}")
    Object getUserBundleAccess(@Path("uuid") String uuid, @Path("userId") String userId, Continuation<? super JsonObject> continuation);

    @POST("customers/upsertcustomer")
    Object upsertCustomer(@Body CustomerAuthInfo customerAuthInfo, Continuation<? super Response<Unit>> continuation);
}
