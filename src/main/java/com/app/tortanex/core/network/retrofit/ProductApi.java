package com.app.tortanex.core.network.retrofit;

import com.app.tortanex.core.network.model.BundleHolder;
import com.app.tortanex.core.network.model.Holder;
import com.app.tortanex.core.network.model.LocationsContainer;
import com.app.tortanex.core.network.model.NetworkDiscoverGroup;
import com.app.tortanex.core.network.model.NetworkLivestreamProduct;
import com.app.tortanex.core.network.model.Subcategory;

import java.time.Year;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit suspend endpoints; each call takes a trailing continuation and returns its result
 * through it, not through the plain return value.
 */
public interface ProductApi {
    /**
     * The lang path segment comes first in every product route, so each call is scoped to one
     * content language.
     */
    @GET("categories/{lang}/topics")
    Object getTopics_8cU6ZpE(@Path("lang") String lang, Continuation<? super NetworkDiscoverGroup> continuation);

    /**
     * Paged listing: limit caps the item count and offset skips items, and the fixed 0 fills the
     * category slot this route does not use.
     */
    @GET("products/{lang}/featured/0/{limit}/{offset}")
    Object getFeatured_HhzVSNg(@Path("lang") String lang, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super Subcategory> continuation);

    @GET("products/{lang}/latest/0/{limit}/{offset}")
    Object getLatest_HhzVSNg(@Path("lang") String lang, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super Subcategory> continuation);

    @GET("products/{lang}/weektopic/0/{limit}/{offset}")
    Object getWeeklyTopics_HhzVSNg(@Path("lang") String lang, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super Subcategory> continuation);

    /**
     * Same paging shape as featured, with the numeric subcategory id in the slot the other
     * listings fill with 0.
     */
    @GET("products/{lang}/category/{subcategory}/{limit}/{offset}")
    Object getSubcategory_hIjcqJ8(@Path("lang") String lang, @Path("subcategory") int subcategory, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super Subcategory> continuation);

    /**
     * The uuids string goes into one path segment as given, so any joining of several ids must be
     * done by the caller.
     */
    @GET("products/{lang}/list/{uuids}/{limit}/{offset}")
    Object getProducts_hIjcqJ8(@Path("lang") String lang, @Path("uuids") String uuids, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super Subcategory> continuation);

    @GET("livestreams/{lang}/{id}")
    Object getLivestream_GugNnqs(@Path("lang") String lang, @Path("id") String id, Continuation<?super Holder<NetworkLivestreamProduct>> continuation);

    @GET("categories/{lang}/interviews")
    Object getInterviews_8cU6ZpE(@Path("lang") String lang, Continuation<? super NetworkDiscoverGroup> continuation);

    @GET("categories/{lang}/series")
    Object getSeries_8cU6ZpE(@Path("lang") String lang, Continuation<? super NetworkDiscoverGroup> continuation);

    @GET("categories/{lang}/inspire")
    Object getInspireTopics_8cU6ZpE(@Path("lang") String lang, Continuation<? super NetworkDiscoverGroup> continuation);

    @GET("categories/{lang}/events")
    Object getEvents_8cU6ZpE(@Path("lang") String lang, Continuation<? super NetworkDiscoverGroup> continuation);

    @GET("news/{lang}")
    Object getNews_8cU6ZpE(@Path("lang") String lang, Continuation<? super NewsResponse> continuation);

    @GET("products/{lang}/location/{countryId}/{limit}/{offset}")
    Object browseByCountry_hIjcqJ8(@Path("lang") String lang, @Path("countryId") int countryId, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super Subcategory> continuation);

    @GET("products/{lang}/language/{language}/{limit}/{offset}")
    Object browseByLanguage_jz4lUbc(@Path("lang") String lang, @Path("language") String language, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super Subcategory> continuation);

    /**
     * The Year is turned into text for the path, so the segment holds whatever Year gives as its
     * string form.
     */
    @GET("products/{lang}/year/{year}/{limit}/{offset}")
    Object browseByYear_hIjcqJ8(@Path("lang") String lang, @Path("year") Year year, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super Subcategory> continuation);

    @GET("locations/{lang}")
    Object getBrowseLocations_8cU6ZpE(@Path("lang") String lang, Continuation<? super LocationsContainer> continuation);

    /**
     * The only product route without a lang segment.
     */
    @GET("languages")
    Object getLanguages(Continuation<? super LanguageContainer> continuation);

    /**
     * The query string is sent as a path segment, and Retrofit escapes it so that slashes or
     * spaces stay inside that segment.
     */
    @GET("products/{lang}/search-name/{subcategory}/{limit}/{offset}")
    Object searchByQuery_hIjcqJ8(@Path("lang") String lang, @Path("subcategory") String query, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super Subcategory> continuation);

    @GET("products/{lang}/search-tag/{subcategory}/{limit}/{offset}")
    Object searchByTag_hIjcqJ8(@Path("lang") String lang, @Path("subcategory") int tag, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super Subcategory> continuation);

    /**
     * Bundles use their own route root and response type but the same fixed 0, limit and offset
     * paging.
     */
    @GET("bundle/{lang}/bundle/0/{limit}/{offset}")
    Object getBundle_HhzVSNg(@Path("lang") String lang, @Path("limit") int limit, @Path("offset") int offset, Continuation<?super BundleHolder> continuation);
}
