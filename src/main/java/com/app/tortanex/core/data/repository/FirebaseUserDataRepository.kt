/*
 * Keeps one user's data across three back ends. Favourites live in the Firestore document
 * customers/<userId>, playback progress lives in the realtime database under
 * viewing/<userId>/<productId>, and purchase checks and plan lookups go through the remote client.
 * The subscription plan is held in one atomic cache: fetchSubscription fills it, savePlan
 * overwrites it for known tiers, and both an accepted purchase and logout clear it. Most suspend
 * work switches to the injected dispatcher, but setPlaybackProgress runs on the caller's context.
 */
package com.app.tortanex.core.data.repository

import android.content.Context
import android.net.ConnectivityManager
import com.app.tortanex.common.util.logd
import com.app.tortanex.core.data.model.PurchaseInfo
import com.app.tortanex.core.data.model.PurchaseType
import com.app.tortanex.core.data.model.ViewingNode
import com.app.tortanex.core.model.Date
import com.app.tortanex.core.model.FloatProgress
import com.app.tortanex.core.model.Gateway
import com.app.tortanex.core.model.Subscription
import com.app.tortanex.core.network.model.GooglePlayPurchase
import com.app.tortanex.core.network.retrofit.RetrofitNetworkClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.snapshots
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.net.Inet4Address
import java.time.LocalDate
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.seconds

/**
 * Implements UserDataRepository. The database handle is only used to build the viewing reference,
 * so it is not kept as a field.
 */
class FirebaseUserDataRepository(
    database: FirebaseDatabase,
    private val firestore: FirebaseFirestore,
    private val context: Context,
    private val remoteDataSource: RetrofitNetworkClient,
    private val dispatcher: CoroutineDispatcher,
) : UserDataRepository {

    // RTDB viewing node (for progress)
    private val viewingRef = database.getReference("viewing")

    // Local cache for subscription
    internal val subscriptionCache = AtomicReference<Subscription?>()

    // Falls back to the snapshot key when the stored node has no product id
    private fun getViewingNode(snapshot: DataSnapshot): ViewingNode? {
        // Maps the snapshot onto ViewingNode and gives null when the snapshot has no data, which
        // makes every listener callback skip it.
        val node = snapshot.getValue(ViewingNode::class.java)
        // A node stored under viewing/u1/p7 without a productId field gets productId "p7", so the
        // id-based matching in the listener still works.
        if (node != null && node.productId == null) {
            val key = snapshot.key
            if (key != null) {
                node.productId = key
            }
        }
        return node
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFavourites(userId: String): Flow<List<String>> {
        val userData = firestore.document("customers/$userId/")
        // Emits the favourites on every document change. A missing or non-list field becomes an
        // empty list, and any error ends the flow after emitting one empty list.
        return userData.snapshots()
            .map { snapshot -> snapshot.get("favorites") as? List<String> ?: emptyList() }
            .onStart {
                // This one-off read runs before the live snapshots start, so a collector of a user
                // with no document gets an empty list right away.
                val doc = userData.get().await()

                if (!doc.exists()) emit(emptyList())
            }
            .catch { emit(emptyList()) }
            .flowOn(dispatcher)
    }

    /**
     * An existing document gets the id through arrayUnion, and a missing one is created with a
     * one-item list. Failures are recorded and then rethrown, so callers still see them.
     */
    override suspend fun addToFavourites(userId: String, productId: String) {
        withContext(dispatcher) {
            val document = firestore.document("customers/$userId")
            try {
                // The existence check reads the server and falls back to the cache when offline;
                // set merges, so any other fields of the document are kept.
                val snapshot = document.get().await()
                if (snapshot.exists()) {
                    // arrayUnion only adds absent values, so adding "p1" twice leaves a single
                    // "p1".
                    document.update("favorites", FieldValue.arrayUnion(productId)).await()
                } else {
                    val data = mapOf("favorites" to listOf(productId))
                    document.set(data, SetOptions.merge()).await()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("addToFavourites failed", e))
                throw e
            }
        }
    }

    override suspend fun removeFromFavourites(userId: String, productId: String) {
        withContext(dispatcher) {
            val document = firestore.document("customers/$userId")
            try {
                // arrayRemove drops every copy of the id. Firestore's update fails on a document
                // that does not exist, and that failure is recorded and rethrown here.
                document.update("favorites", FieldValue.arrayRemove(productId)).await()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Exception("removeFromFavourites failed", e))
                throw e
            }
        }
    }

    /**
     * Builds the continue-watching list from child events. Added products are appended once,
     * changed ones move to the front, and removed ones are dropped. Each state is sent as a copy,
     * and the final map keeps only nodes whose progress is at most maxProgress, so with 0.9 a node
     * at 0.95 is hidden.
     */
    override fun getContinueWatchingIds(userId: String, maxProgress: FloatProgress): Flow<List<ViewingNode>> =
        callbackFlow {
            logd("FirebaseUserDataRep", "getContinueWatchingIds callbackFlow started", null, true)
            val ref = viewingRef.child(userId)

            if (maxProgress.progress < FloatProgress(1.0f).progress) {
                ref.endAt(maxProgress.progress.toDouble(), "progress")
            }

            // Current ordered list, only changed inside the listener callbacks. Copies are sent so
            // that later edits never reach a collector.
            val prevItems = LinkedList<ViewingNode>()

            // A user with no viewing node gets one empty list, since no onChildAdded will ever
            // fire for them.
            val snap = ref.get().await()
            if (!snap.exists()) {
                trySend(emptyList())
            }

            val listener = object : ChildEventListener {
                override fun onChildAdded(
                    snapshot: DataSnapshot,
                    previousChildName: String?,
                ) {
                    val viewingNode = getViewingNode(snapshot) ?: return

                    // Matching is by productId, so a repeated add for the same product never shows
                    // twice.
                    val containsProduct = prevItems.any { it.productId == viewingNode.productId }

                    if (!containsProduct) {
                        prevItems += viewingNode
                        trySend(prevItems.toList())
                    }
                }

                override fun onChildChanged(
                    snapshot: DataSnapshot,
                    previousChildName: String?,
                ) {
                    val viewingNode = getViewingNode(snapshot) ?: return

                    // The changed node goes to the head, so the most recently updated product
                    // comes first: [A, B, C] with B changed becomes [B', A, C].
                    prevItems.removeIf { it.productId == viewingNode.productId }
                    prevItems.addFirst(viewingNode)
                    trySend(prevItems.toList())
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {
                    val viewingNode = getViewingNode(snapshot) ?: return

                    prevItems.removeIf { it.productId == viewingNode.productId }
                    trySend(prevItems.toList())
                }

                override fun onChildMoved(
                    snapshot: DataSnapshot,
                    previousChildName: String?,
                ) {
                }

                override fun onCancelled(error: DatabaseError) {
                }
            }

            // On registration the database also replays every existing child through onChildAdded,
            // which fills prevItems.
            ref.addChildEventListener(listener)

            // Removes the listener when the collector cancels, so no events reach a closed
            // channel.
            awaitClose {
                ref.removeEventListener(listener)
            }
        }.map { nodes -> nodes.filter { it.progress <= maxProgress.progress } }

    override suspend fun setPlaybackProgress(userId: String, productId: String, progress: FloatProgress) {
        val userProductRef = viewingRef.child("$userId/$productId")
        val snapshot = userProductRef.get().await()

        if (snapshot.exists()) {
            val updates = mapOf(
                "progress" to progress.progress,
                "updatedAt" to ServerValue.TIMESTAMP,
                "ipAddress" to (context.getIP() ?: "0.0.0.0"),
                "productId" to productId,
            )
            userProductRef.updateChildren(updates)
        } else {
            val node = ViewingNode(
                System.currentTimeMillis(),
                userId,
                context.getIP() ?: "0.0.0.0",
                productId,
                progress.progress,
                System.currentTimeMillis(),
            )
            // Only set fields and a progress within 0..1 are written
            val values = HashMap<String, Any>()
            node.createdAt?.let { values["createdAt"] = it }
            node.customerId?.let { values["customerId"] = it }
            node.ipAddress?.let { values["ipAddress"] = it }
            node.productId?.let { values["productId"] = it }
            // A progress outside 0..1, such as 1.2, is left out, so the new node has no progress
            // field at all.
            if (node.progress >= 0.0f && node.progress <= 1.0f) {
                values["progress"] = node.progress
            }
            node.updatedAt?.let { values["updatedAt"] = it }
            // setValue replaces the whole node at viewing/<userId>/<productId> with the collected
            // values.
            userProductRef.setValue(values).await()
        }
    }

    override suspend fun verifyPurchase(info: PurchaseInfo): Boolean {
        // Exactly one of the two ids carries the sku: a subscription sets subscriptionId, and
        // anything else sets gatewayProductId.
        val isSubscription = info.purchaseType == PurchaseType.SUBSCRIPTION
        val subscriptionId = if (isSubscription) info.sku else null
        val gatewayProductId = if (!isSubscription) info.sku else null

        return withContext(dispatcher) {
            val purchase = GooglePlayPurchase(
                info.orderId,
                "com.app.tortanex",
                info.purchaseToken,
                subscriptionId,
                gatewayProductId,
                info.userId,
            )

            // With blockPurchases set, no server call is made: it waits one second and then
            // throws. Otherwise the server's answer is returned as is.
            if (!`UserDataRepository$Companion`.blockPurchases) {
                // A purchase the server accepted changes the user's plan, so the cached one is dropped.
                remoteDataSource.verifySubscriptionPurchase(purchase).also { if (it) subscriptionCache.set(null) }
            } else {
                delay(1.seconds)
                throw RuntimeException("TEST: Failed purchase verification")
            }
        }
    }

    /**
     * A null response or an unrecognised tier both fall back to Basic. Each result, Basic
     * included, replaces the cache.
     */
    override suspend fun fetchSubscription(userId: String): Subscription = withContext(dispatcher) {
        val subscriptionResponse = remoteDataSource.getSubscriptionInfo(userId)
        val subscription = subscriptionResponse?.let {
            // Gateway names match case-insensitively, so "google" maps to Google. An unknown name
            // becomes Other and a missing one becomes Unknown.
            val gateway = it.gateway?.let { name ->
                Gateway.entries.firstOrNull { g -> g.name.equals(name, true) } ?: Gateway.Other
            } ?: Gateway.Unknown

            when (it.subscription?.lowercase()) {
                "basic" -> Subscription.Basic
                "classic" -> Subscription.Classic(Date.fromString(it.end_date), gateway)
                "premier" -> Subscription.Premier(Date.fromString(it.end_date), gateway)
                else -> null
            }
        } ?: Subscription.Basic
        subscriptionCache.set(subscription)
        subscription
    }

    // A plan bought without verification is cached at once, so its tier shows until the next fetch.
    override fun savePlan(productId: String) {
        // plusMonths clamps to the last valid day, so the 31st followed by a 30-day month ends on
        // the 30th.
        val end = LocalDate.now().plusMonths(1).let { Date(it.year, it.monthValue, it.dayOfMonth) }
        // Any other product id leaves the cache as it is.
        when (productId) {
            "classic_tier" -> subscriptionCache.set(Subscription.Classic(end, Gateway.Google))
            "premier_tier" -> subscriptionCache.set(Subscription.Premier(end, Gateway.Google))
        }
    }

    override fun logout() {
        // Clearing the cache keeps one user's plan from showing for the next user.
        subscriptionCache.set(null)
    }
}

// The device's IPv4 address on the active network, or null when there is none.
private fun Context.getIP(): String? = getSystemService(ConnectivityManager::class.java)
    ?.let { it.getLinkProperties(it.activeNetwork) }?.linkAddresses
    ?.map { it.address }?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress
