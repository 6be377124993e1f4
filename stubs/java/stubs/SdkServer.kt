package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Stand-in for the push and inbox SDKs' server: a JDK HTTP server on 127.0.0.1 (a free port) with
 * in-memory state, nothing fixed in it.
 * - POST /v1/appinbox adds an inbox message, an item as GET returns it ({smtPayload:{...}, smtSrc,
 *   smtCustomPayload}); a missing trid, timestamp, publishedDate, status or app_inbox_ttl is filled
 *   in from the server's clock (a second apart, 30 days to live). It answers the stored item.
 * - GET /v1/appinbox?limit&timestamp&direction answers {"inbox": [...]}, newest first: the newest
 *   `limit` for timestamp -1, else the next `limit` newer ("latest") or older ("earliest") ones.
 * - PUT /media/<name> stores a file and GET /media/<name> serves it (message media).
 */
class SdkServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val inbox = ArrayList<JSONObject>()
    private val media = HashMap<String, ByteArray>()
    private var lastTimestamp = 0L

    /** The base url the SDKs take, ending in "/". */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/v1/appinbox") { exchange -> answer(exchange) { appInbox(exchange) } }
        server.createContext("/media/") { exchange -> answer(exchange) { media(exchange) } }
        server.start()
    }

    override fun close() = server.stop(0)

    @Synchronized
    private fun appInbox(exchange: HttpExchange): Pair<Int, ByteArray> {
        if (exchange.requestMethod == "POST") {
            val item = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val payload = item.getJSONObject("smtPayload")
            lastTimestamp = maxOf(System.currentTimeMillis(), lastTimestamp + 1000)
            val timestamp = payload.optLong("timestamp", lastTimestamp)
            payload.put("timestamp", timestamp)
            if (!payload.has("trid")) payload.put("trid", "inbox-${inbox.size + 1}")
            if (!payload.has("publishedDate")) payload.put("publishedDate", utc(timestamp))
            if (!payload.has("status")) payload.put("status", "sent")
            if (!payload.has("app_inbox_ttl")) payload.put("app_inbox_ttl", utc(timestamp + 30L * 24 * 3600 * 1000))
            inbox.add(item)
            return 201 to item.toString().toByteArray()
        }
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to it.substringAfter("=") }
        val limit = query["limit"]?.toInt() ?: 10
        val since = query["timestamp"]?.toLong() ?: -1L
        val byTime = inbox.sortedBy { it.getJSONObject("smtPayload").getLong("timestamp") }
        val page = when {
            since < 0 -> byTime.takeLast(limit)
            query["direction"] == "earliest" -> byTime.filter { it.getJSONObject("smtPayload").getLong("timestamp") < since }.takeLast(limit)
            else -> byTime.filter { it.getJSONObject("smtPayload").getLong("timestamp") > since }.take(limit)
        }
        return 200 to JSONObject().put("inbox", JSONArray(page.reversed())).toString().toByteArray()
    }

    @Synchronized
    private fun media(exchange: HttpExchange): Pair<Int, ByteArray> {
        val name = exchange.requestURI.path.removePrefix("/media/")
        if (exchange.requestMethod == "PUT") {
            media[name] = exchange.requestBody.readBytes()
            return 201 to ByteArray(0)
        }
        return media[name]?.let { 200 to it } ?: (404 to ByteArray(0))
    }

    private fun answer(exchange: HttpExchange, handler: () -> Pair<Int, ByteArray>) {
        val (code, body) = try {
            handler()
        } catch (e: Exception) {
            400 to e.toString().toByteArray()
        }
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun utc(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
}
