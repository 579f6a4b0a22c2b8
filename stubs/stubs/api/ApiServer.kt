// Stand-in for the app's HTTP API (ProductApi under <base>cms/, UserApi under <base>, base http://127.0.0.1:<port>/v2/):
// serves the catalogue in the JSON files beside this one, filtered, searched and paged per request, on loopback.
// customers/ needs a Bearer token of the Firebase Auth stand-in; purchases and subscriptions exist only when a
// test's own call sets them (registerPurchaseToken, setSubscription, grantBundle); a registered token's verification
// records the plan or bundle bought and acknowledges the purchase in the Play Billing stand-in.
// It also stands in for the media host: the catalogue's stream URLs are <base>media/..., each answered with a silent
// placeholder of the item's length (see stream).
package stubs.api

import com.android.billingclient.api.BillingClient
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.Period
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class ApiServer(
    port: Int = 0,
    private val dataDir: File = File(System.getProperty("api.data", "stubs/stubs/api")),
    private val log: Boolean = false,
) : Closeable {
    private class HttpError(val code: Int, message: String) : Exception(message)

    private fun load(name: String) = Json.parseToJsonElement(File(dataDir, "$name.json").readText()).jsonObject
    private val catalogue = load("catalogue")
    private val languages = load("languages")["languages"]!!.jsonArray.map { it.jsonObject }
    private val news = load("news")["news"]!!.jsonArray.map { it.jsonObject }
    private val livestreams = load("livestreams")["livestreams"]!!.jsonArray.map { it.jsonObject }
    private val bundles = load("bundles")["bundles"]!!.jsonArray.map { it.jsonObject }
    private val products = catalogue["products"]!!.jsonArray.map { it.jsonObject }
    private val media get() = "${baseUrl}media/"
    private val images = catalogue.str("images")

    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val subscriptions = ConcurrentHashMap<String, JsonObject>()
    private val bought = ConcurrentHashMap<String, MutableSet<String>>()
    /** Customers stored by upsertcustomer, by uid, as sent. */
    val customers: Map<String, JsonObject> get() = store
    private val store = ConcurrentHashMap<String, JsonObject>()

    private val pool: ExecutorService = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        executor = pool
        createContext("/v2/", ::handle)
        createContext("/v2/media/", ::stream)
        start()
    }
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/v2/"

    // Test-only controls: plain calls on this object, no route reaches them.
    fun registerPurchaseToken(token: String) { tokens += token }

    fun setSubscription(userId: String, tier: String, endDate: String, gateway: String? = "google") {
        subscriptions[userId] = obj("subscription" to tier, "end_date" to endDate, "gateway" to gateway)
    }

    fun grantBundle(userId: String, bundleUuid: String) { bought.getOrPut(userId) { ConcurrentHashMap.newKeySet() } += bundleUuid }

    override fun close() {
        server.stop(0)
        pool.shutdownNow()
    }

    private fun handle(ex: HttpExchange) = try {
        val (code, out) = try {
            val seg = ex.requestURI.rawPath.removePrefix("/v2/").split("/")
                .map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
            val auth = ex.requestHeaders.getFirst("Authorization")
            route(ex.requestMethod, seg, auth) { ex.requestBody.readBytes().decodeToString() }?.let { 200 to it } ?: (204 to null)
        } catch (e: HttpError) {
            e.code to obj("error" to e.message)
        } catch (e: IllegalArgumentException) { // malformed JSON body, number or field
            400 to obj("error" to e.message)
        } catch (e: Exception) {
            500 to obj("error" to e.toString())
        }
        if (log) println("${ex.requestMethod} ${ex.requestURI} -> $code")
        if (out == null) ex.sendResponseHeaders(code, -1) else {
            val bytes = out.toString().toByteArray()
            ex.responseHeaders["Content-Type"] = "application/json; charset=utf-8"
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    } finally {
        ex.close()
    }

    // <base>media/<uuid>/... or media/live/<id>/...: a WAV of the item's length in A-law (8 kHz mono, 8000 bytes a second),
    // silent; Range requests get their part (206). media3's WavExtractor reads it and no MediaCodec under Robolectric
    // decodes it, so the player's position follows its standalone clock, which moves with device time.
    private fun stream(ex: HttpExchange) = try {
        // Only the key segment is read, so for media/live/7/es-ES/audio.m3u8 the key is 7, and
        // audio.m3u8, video.m3u8 and preview.m3u8 under one item all get the same WAV; an HLS host
        // answers an .m3u8 path with a playlist (application/vnd.apple.mpegurl), not with audio
        // bytes.
        val key = ex.requestURI.rawPath.removePrefix("/v2/media/").split("/").let { if (it[0] == "live") it[1] else it[0] }
        val data = seconds(key) * 8000L
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray())
            .putInt((36 + data).toInt()).put("WAVEfmt ".toByteArray()).putInt(16).putShort(6).putShort(1).putInt(8000)
            .putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(data.toInt()).array()
        val size = 44 + data
        val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(ex.requestHeaders.getFirst("Range").orEmpty())?.groupValues
        val from = range?.get(1)?.toLong() ?: 0
        val to = minOf(range?.get(2)?.toLongOrNull() ?: size, size - 1)
        ex.responseHeaders["Content-Type"] = "audio/wav"
        ex.responseHeaders["Accept-Ranges"] = "bytes"
        if (from > to) {
            ex.responseHeaders["Content-Range"] = "bytes */$size"
            ex.sendResponseHeaders(416, -1)
        } else {
            if (range != null) ex.responseHeaders["Content-Range"] = "bytes $from-$to/$size"
            ex.sendResponseHeaders(if (range != null) 206 else 200, to - from + 1)
            var at = from
            while (at <= to) {
                val n = minOf(to + 1 - at, 65536).toInt()
                ex.responseBody.write(ByteArray(n) { if (at + it < 44) header[(at + it).toInt()] else 0xD5.toByte() })
                at += n
            }
        }
    } catch (e: HttpError) {
        ex.sendResponseHeaders(e.code, -1)
    } catch (e: java.io.IOException) { // the player closed the connection before the end
    } finally {
        ex.close()
    }

    // An item's length in seconds: a product's dur, a livestream's ("90 min"), a bundle's the sum of its products'.
    private fun seconds(key: String): Int = products.find { it.str("uuid") == key }?.get("dur")?.jsonPrimitive?.int
        ?: livestreams.find { it.str("id") == key }?.let { it.str("dur").substringBefore(" ").toInt() * 60 }
        ?: bundles.find { it.str("uuid") == key }?.let { b -> b["media"]!!.jsonArray.sumOf { seconds(it.jsonPrimitive.content) } }
        ?: notFound()

    private fun route(method: String, seg: List<String>, auth: String?, body: () -> String): JsonElement? = when {
        seg[0] == "cms" && method == "GET" -> cms(seg.drop(1))
        seg[0] == "customers" -> customers(method, seg.drop(1), auth, body)
        method == "POST" && seg == listOf("tt2googleplay", "verifysubscription") -> {
            val purchase = Json.parseToJsonElement(body()).jsonObject
            val token = purchase["PurchaseToken"]?.jsonPrimitive?.contentOrNull
            if (token !in tokens) throw HttpError(400, "Unknown purchase token")
            verified(purchase, token!!)
            null
        }
        else -> notFound()
    }

    // What the backend does with a purchase Play accepted: the user's plan (the product Play holds under the token, else
    // SubscriptionId; a period of the base plan on) or bundle, and Play's acknowledgement of the purchase.
    private fun verified(purchase: JsonObject, token: String) {
        val userId = purchase.str("UserId")
        val play = BillingClient.serverPurchase(token)
        val planId = purchase["SubscriptionId"]?.jsonPrimitive?.contentOrNull
        if (planId != null) {
            val sku = play?.products?.firstOrNull() ?: planId
            val offers = BillingClient.products.find { it.productId == sku }?.subscriptionOfferDetails ?: throw HttpError(400, "Unknown subscription $sku")
            val offer = offers.find { it.basePlanId == planId } ?: offers.first()
            val end = LocalDate.now().plus(Period.parse(offer.pricingPhases.pricingPhaseList.last().billingPeriod))
            setSubscription(userId, sku.removeSuffix("_tier"), end.toString())
        } else {
            val productId = purchase["ProductId"]?.jsonPrimitive?.contentOrNull
            grantBundle(userId, bundles.find { it["skus"]?.jsonObject?.get("google")?.jsonPrimitive?.contentOrNull == productId }
                ?.str("uuid") ?: throw HttpError(400, "Unknown product $productId"))
        }
        play?.acknowledged = true
    }

    private fun cms(s: List<String>): JsonElement = when {
        s == listOf("languages") -> obj("languages" to languages)
        s.size == 3 && s[0] == "categories" -> group(lang(s[1]), s[2])
        s.size == 6 && s[0] == "products" -> lang(s[1]).let { page(it, s[2], s[3], productsOf(it, s[2], s[3]), s[4], s[5], ::product) }
        s.size == 6 && s[0] == "bundle" && s[2] == "bundle" ->
            lang(s[1]).let { l -> page(l, "bundle", s[3], bundles.filter { l in it }, s[4], s[5], ::bundle) }
        s.size == 3 && s[0] == "livestreams" -> lang(s[1]).let { l ->
            val id = s[2].toLongOrNull() ?: notFound()
            val data = livestreams.filter { it.long("id") == id && l in it }.map { livestream(it, l) }
            obj("filter" to obj("language" to l, "livestream_id" to id, "count" to data.size), "data" to data)
        }
        s.size == 2 && s[0] == "news" -> lang(s[1]).let { l ->
            val data = news.filter { it.str("languages_code") == l }.sortedBy { it["sort"]!!.jsonPrimitive.int }
            obj("filter" to filter(l, "news", "0", data.size), "data" to data)
        }
        s.size == 2 && s[0] == "locations" -> lang(s[1]).let { l ->
            obj("locations" to catalogue["locations"]!!.jsonArray.map { it.jsonObject }
                .map { obj("tt_countries_id" to it["id"], "tt_name" to it[l], "tt_ident_title" to l) })
        }
        else -> notFound()
    }

    private fun customers(method: String, s: List<String>, auth: String?, body: () -> String): JsonElement? {
        val uid = auth?.let(TOKEN::matchEntire)?.groupValues?.get(1) ?: throw HttpError(401, "Missing or malformed bearer token")
        fun own(userId: String) = userId.takeIf { it == uid } ?: throw HttpError(403, "The token is not for user $userId")
        return when {
            method == "POST" && s == listOf("upsertcustomer") -> {
                val customer = Json.parseToJsonElement(body()).jsonObject
                val id = customer["customer"]?.jsonObject?.get("customerUid")?.jsonPrimitive?.contentOrNull
                store[own(id ?: throw HttpError(400, "No customerUid"))] = customer
                null
            }
            method != "GET" -> notFound()
            s.size == 2 && s[0] == "subscription-enddate" ->
                subscriptions[own(s[1])] ?: obj("subscription" to "basic", "end_date" to "", "gateway" to null)
            s.size == 3 && s[0] == "bundle-store-info" ->
                obj("sku" to (bundles.find { it.str("uuid") == s[1] }?.get("skus")?.jsonObject?.get(s[2]) ?: notFound()))
            s.size == 3 && s[0] == "bundle" -> {
                val tier = subscriptions[own(s[1])]?.str("subscription")
                JsonObject(buildMap {
                    if (s[2] in bought[s[1]].orEmpty()) put(s[2], JsonPrimitive("purchased"))
                    if (tier != null && tier != "basic") put("subscription", JsonPrimitive(tier))
                })
            }
            else -> notFound()
        }
    }

    // The served locale: a language's code or its short code ("es" gives "es-ES").
    private fun lang(l: String) = languages.firstOrNull { it.str("code").equals(l, true) }?.str("code")
        ?: languages.firstOrNull { it.str("tt_short_code").equals(l.substringBefore("-"), true) }?.str("code")
        ?: notFound()

    private fun group(l: String, name: String): JsonObject {
        val ids = catalogue["groups"]!!.jsonObject[name]?.jsonArray?.map { it.jsonPrimitive.int } ?: notFound()
        return obj("category" to name, "sub-category" to ids.map { id ->
            obj("id" to id, "title" to l, "name" to catalogue["categories"]!!.jsonObject["$id"]!!.jsonObject[l],
                "count" to products.count { l in it && id in it.ints("cat") })
        })
    }

    private fun productsOf(l: String, kind: String, arg: String): List<JsonObject> {
        val all = products.filter { l in it }
        fun num() = arg.toIntOrNull() ?: throw HttpError(400, "Not a number: $arg")
        return when (kind) {
            "featured", "weektopic" -> all.filter { it[kind]?.jsonPrimitive?.contentOrNull == "true" }
            "latest" -> all.sortedByDescending { it.str("pub") }
            "category" -> num().let { id -> all.filter { id in it.ints("cat") } }
            "location" -> num().let { id -> all.filter { it["country"]?.jsonPrimitive?.int == id } }
            "year" -> "${num()}-".let { y -> all.filter { it.str("date").startsWith(y) } }
            "language" -> arg.substringBefore("-").let { code ->
                all.filter { it.str("src").substringBefore("-") == code || JsonPrimitive(code) in it["audio"]!!.jsonArray }
            }
            "search-name" -> all.filter { it[l]!!.jsonObject.str("name").contains(arg, ignoreCase = true) }
            "search-tag" -> num().let { id -> all.filter { id in it.ints("tags") } }
            "list" -> arg.split(",").distinct().mapNotNull { id -> all.find { it.str("uuid") == id } }
            else -> notFound()
        }
    }

    private fun page(l: String, name: String, value: String, all: List<JsonObject>, limit: String, offset: String,
                     render: (JsonObject, String) -> JsonObject): JsonObject {
        val n = limit.toIntOrNull()?.takeIf { it > 0 } ?: throw HttpError(400, "Bad limit: $limit")
        val from = offset.toIntOrNull()?.takeIf { it >= 0 } ?: throw HttpError(400, "Bad offset: $offset")
        return obj("filter" to filter(l, name, value, all.size), "data" to all.drop(from).take(n).map { render(it, l) })
    }

    private fun filter(l: String, name: String, value: String, count: Int) =
        obj("language" to l, "name" to name, "value" to value, "count" to count)

    private fun product(p: JsonObject, l: String): JsonObject {
        val t = p[l]!!.jsonObject
        val uuid = p.str("uuid")
        val video = p.str("type") == "video_stream"
        val name = p.values.firstNotNullOf { (it as? JsonObject)?.get("name") }.jsonPrimitive.content
        return obj(
            "id" to p["id"], "listen_url" to url("Listen", "$media$uuid/audio.m3u8"),
            "watch_url" to url("Watch", if (video) "$media$uuid/video.m3u8" else null),
            "subtitles" to p["subs"], "audio_tracks" to p["audio"],
            "tags" to p.ints("tags").map { obj("id" to it, "name" to catalogue["tags"]!!.jsonObject["$it"]!!.jsonObject[l]) },
            "languages_code" to l, "tt_can_purchase" to false, "tt_preview_url" to "$media$uuid/preview.m3u8",
            "tt_download_url" to null, "tt_duration" to p["dur"], "tt_category" to p.ints("cat").first(),
            "country" to p["country"], "tt_event_date" to p["date"],
            "tt_ident_title" to name.lowercase().replace(Regex("[^a-z0-9]+"), "-"), "tt_secondary_title" to t["sub"],
            "tt_image_url" to "$images$uuid.jpg", "tt_item_type" to p["type"], "tt_media_uuid" to uuid,
            "tt_meta_description" to null, "tt_meta_keywords" to null, "tt_meta_title" to t["name"], "tt_more_info" to null,
            "tt_name" to t["name"], "tt_occasion" to null, "tt_one_line_quote" to t["quote"], "tt_publishing_date" to p["pub"],
            "tt_source_language" to p["src"], "tt_subscription" to (p["premium"] ?: false), "tt_transcript" to null,
            "tt_write_up" to t["text"],
        )
    }

    private fun livestream(s: JsonObject, l: String): JsonObject {
        val t = s[l]!!.jsonObject
        val base = "${media}live/${s["id"]}/$l/"
        return obj(
            "id" to s["id"], "tt_name" to t["name"], "tt_secondary_title" to t["sub"], "tt_image" to s["uuid"],
            "tt_duration" to s["dur"], "tt_source_language" to s["src"], "streaming_languages" to s["langs"],
            "languages_code" to l, "tt_access" to s["access"], "tt_livestream_utc_date" to s["date"],
            "tt_update_date" to s["updated"], "tt_write_up" to t["text"], "tt_livestream_html_promo" to t["promo"],
            "tt_livestream_preview_video_url" to "${base}preview.m3u8", "listen_url" to url("Listen", "${base}audio.m3u8"),
            "watch_url" to url("Watch", "${base}video.m3u8"), "livestream_communication" to t["comm"],
            "livestream_communication_2" to null, "livestream_communication_3" to null, "tt_one_line_quote" to t["quote"],
            "tt_livestream_stage" to s["stage"], "tt_image_url" to "${images}live-${s["id"]}.jpg",
        )
    }

    private fun bundle(b: JsonObject, l: String): JsonObject {
        val t = b[l]!!.jsonObject
        val uuid = b.str("uuid")
        return obj(
            "id" to b["id"], "tt_special_uuid" to uuid, "tt_special_stage" to b["stage"], "languages_code" to l,
            "tt_name" to t["name"], "tt_secondary_title" to t["sub"], "tt_image_url" to "${images}bundle-${b["id"]}.jpg",
            "tt_html_description" to t["desc"], "tt_html_description_2" to null, "tt_html_description_3" to null,
            "tt_one_line_quote" to t["quote"], "tt_preview_url" to "$media$uuid/preview.m3u8",
            "media" to b["media"]!!.jsonArray.mapNotNull { id -> products.find { it.str("uuid") == id.jsonPrimitive.content && l in it } }
                .map { product(it, l) },
        )
    }

    private fun url(label: String, link: String?) = obj("label" to label, "link" to link)

    companion object {
        private val TOKEN = Regex("Bearer tt-([A-Za-z0-9]+)-\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}")

        private fun notFound(): Nothing = throw HttpError(404, "Not found")
        private fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content
        private fun JsonObject.long(key: String) = this[key]!!.jsonPrimitive.content.toLong()
        private fun JsonObject.ints(key: String) = this[key]!!.jsonArray.map { it.jsonPrimitive.int }

        private fun json(v: Any?): JsonElement = when (v) {
            null -> JsonNull
            is JsonElement -> v
            is String -> JsonPrimitive(v)
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            is List<*> -> JsonArray(v.map(::json))
            else -> error("Not JSON: $v")
        }

        private fun obj(vararg fields: Pair<String, Any?>) = JsonObject(fields.associate { it.first to json(it.second) })

        /** Starts the server on the port given (default 8765) and serves until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiServer(args.firstOrNull()?.toInt() ?: 8765, log = true)
            println("API server at ${server.baseUrl} (ProductApi: ${server.baseUrl}cms/)")
        }
    }
}
