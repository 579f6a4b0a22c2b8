/*
 * Declares the product catalogue routes that Retrofit turns into suspend calls. Almost every route
 * carries the content language as its first path segment. The paged listings share one shape: a
 * selector segment, then limit, then offset, decoded into Subcategory. Category groups decode into
 * NetworkDiscoverGroup, news into NewsResponse, languages into LanguageContainer, locations into
 * LocationsContainer and bundles into BundleHolder.
 */
package com.app.tortanex.core.network.retrofit

import com.app.tortanex.core.network.model.BundleHolder
import com.app.tortanex.core.network.model.Holder
import com.app.tortanex.core.network.model.LocationsContainer
import com.app.tortanex.core.network.model.NetworkDiscoverGroup
import com.app.tortanex.core.network.model.NetworkLivestreamProduct
import com.app.tortanex.core.network.model.Subcategory

import java.time.Year

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit suspend endpoints; each call returns the decoded response body.
 */
interface ProductApi {
    /**
     * The lang path segment comes first in every product route, so each call is scoped to one
     * content language.
     */
    @GET("categories/{lang}/topics")
    suspend fun getTopics(@Path("lang") lang: String): NetworkDiscoverGroup

    /**
     * Paged listing: limit caps the item count and offset skips items, and the fixed 0 fills the
     * category slot this route does not use.
     */
    @GET("products/{lang}/featured/0/{limit}/{offset}")
    suspend fun getFeatured(@Path("lang") lang: String, @Path("limit") limit: Int, @Path("offset") offset: Int): Subcategory

    /**
     * Newest products, with the same paging and fixed 0 as the featured listing.
     */
    @GET("products/{lang}/latest/0/{limit}/{offset}")
    suspend fun getLatest(@Path("lang") lang: String, @Path("limit") limit: Int, @Path("offset") offset: Int): Subcategory

    /**
     * Weekly topic products, in the same shape as latest.
     */
    @GET("products/{lang}/weektopic/0/{limit}/{offset}")
    suspend fun getWeeklyTopics(@Path("lang") lang: String, @Path("limit") limit: Int, @Path("offset") offset: Int): Subcategory

    /**
     * Same paging shape as featured, with the numeric subcategory id in the slot the other
     * listings fill with 0.
     */
    @GET("products/{lang}/category/{subcategory}/{limit}/{offset}")
    suspend fun getSubcategory(@Path("lang") lang: String, @Path("subcategory") subcategory: Int, @Path("limit") limit: Int, @Path("offset") offset: Int): Subcategory

    /**
     * The uuids string goes into one path segment as given, so any joining of several ids must be
     * done by the caller.
     */
    @GET("products/{lang}/list/{uuids}/{limit}/{offset}")
    suspend fun getProducts(@Path("lang") lang: String, @Path("uuids") uuids: String, @Path("limit") limit: Int, @Path("offset") offset: Int): Subcategory

    /**
     * The livestream id is a string segment, and the product comes wrapped in a Holder.
     */
    @GET("livestreams/{lang}/{id}")
    suspend fun getLivestream(@Path("lang") lang: String, @Path("id") id: String): Holder<NetworkLivestreamProduct>

    /**
     * Interviews, series, inspire and events below all share the topics shape: one lang segment
     * and a NetworkDiscoverGroup body.
     */
    @GET("categories/{lang}/interviews")
    suspend fun getInterviews(@Path("lang") lang: String): NetworkDiscoverGroup

    @GET("categories/{lang}/series")
    suspend fun getSeries(@Path("lang") lang: String): NetworkDiscoverGroup

    @GET("categories/{lang}/inspire")
    suspend fun getInspireTopics(@Path("lang") lang: String): NetworkDiscoverGroup

    @GET("categories/{lang}/events")
    suspend fun getEvents(@Path("lang") lang: String): NetworkDiscoverGroup

    /**
     * The news body's data list may be null, so callers must handle a response that carries only
     * filter info.
     */
    @GET("news/{lang}")
    suspend fun getNews(@Path("lang") lang: String): NewsResponse

    /**
     * Products for one country id, paged like the category listing.
     */
    @GET("products/{lang}/location/{countryId}/{limit}/{offset}")
    suspend fun browseByCountry(@Path("lang") lang: String, @Path("countryId") countryId: Int, @Path("limit") limit: Int, @Path("offset") offset: Int): Subcategory

    /**
     * This language segment is a string of its own, apart from the lang that picks the response
     * language.
     */
    @GET("products/{lang}/language/{language}/{limit}/{offset}")
    suspend fun browseByLanguage(@Path("lang") lang: String, @Path("language") language: String, @Path("limit") limit: Int, @Path("offset") offset: Int): Subcategory

    /**
     * The Year is turned into text for the path, so the segment holds whatever Year gives as its
     * string form.
     */
    @GET("products/{lang}/year/{year}/{limit}/{offset}")
    suspend fun browseByYear(@Path("lang") lang: String, @Path("year") year: Year, @Path("limit") limit: Int, @Path("offset") offset: Int): Subcategory

    /**
     * Returns the LocationsContainer in the given language, with no paging.
     */
    @GET("locations/{lang}")
    suspend fun getBrowseLocations(@Path("lang") lang: String): LocationsContainer

    /**
     * The only product route without a lang segment.
     */
    @GET("languages")
    suspend fun getLanguages(): LanguageContainer

    /**
     * The query string is sent as a path segment, and Retrofit escapes it so that slashes or
     * spaces stay inside that segment.
     */
    @GET("products/{lang}/search-name/{subcategory}/{limit}/{offset}")
    suspend fun searchByQuery(@Path("lang") lang: String, @Path("subcategory") query: String, @Path("limit") limit: Int, @Path("offset") offset: Int): Subcategory

    /**
     * The tag is an Int but fills the same {subcategory} placeholder as the name search, so the
     * two routes differ only in their fixed segment.
     */
    @GET("products/{lang}/search-tag/{subcategory}/{limit}/{offset}")
    suspend fun searchByTag(@Path("lang") lang: String, @Path("subcategory") tag: Int, @Path("limit") limit: Int, @Path("offset") offset: Int): Subcategory

    /**
     * Bundles use their own route root and response type but the same fixed 0, limit and offset
     * paging.
     */
    @GET("bundle/{lang}/bundle/0/{limit}/{offset}")
    suspend fun getBundle(@Path("lang") lang: String, @Path("limit") limit: Int, @Path("offset") offset: Int): BundleHolder
}
