// Stand-in for the servers the app and the parsers reach, which these machines cannot: the anime
// API (api.yani.tv) and the Kodik (kodikplayer.com) and Alloha (alloha.yani.tv) player sites with
// their stream and subtitle files. HTTPS on 127.0.0.1:443; clients reach it through the JVM flags
// -Djdk.net.hosts.file=stubs/hosts and the trust store stubs/truststore.p12. Every answer is
// computed per request from stubs/catalogue.json.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.math.sin
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Answers HTTPS requests from one root handler that rereads the JSON catalogue on every request
 * and routes by path prefix, then by Host header, to builders of an anime JSON API, two player
 * hosts' HTML pages and link JSON, generated WAV tones and WebVTT subtitles. An unmatched route, a
 * failed lookup or any RuntimeException becomes a 404 JSON error. start() binds once per JVM and
 * returns quietly if the port is taken. The first player's page embeds an MD5 of the video id, and
 * its link request succeeds only when the form returns that hash with type seria.
 */
object StubServer {
    private const val ORIGIN_KODIK = "https://kodikplayer.com"
    private const val ORIGIN_ALLOHA = "https://alloha.yani.tv"
    private var server: HttpsServer? = null

    /** Starts the server once per JVM; later calls do nothing. */
    @Synchronized
    fun start() {
        if (server != null) return
        val keys = KeyStore.getInstance("PKCS12").apply { File("stubs/keystore.p12").inputStream().use { load(it, PASSWORD) } }
        val ssl = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, PASSWORD) }.keyManagers, null, null)
        }
        server = try {
            HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
        } catch (e: BindException) {
            return // served already, by this server loaded in another class loader (Robolectric's)
        }.apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
        }
    }

    private val PASSWORD = "changeit".toCharArray()

    private class Reply(val status: Int, val type: String, val body: ByteArray)

    private fun json(element: JsonElement, status: Int = 200) = Reply(status, "application/json", element.toString().toByteArray())
    private fun text(body: String, type: String = "text/html", status: Int = 200) = Reply(status, "$type; charset=utf-8", body.toByteArray())
    private val notFound get() = json(buildJsonObject { put("error", "not found") }, 404)

    private fun answer(exchange: HttpExchange) {
        val host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
        val path = exchange.requestURI.rawPath
        val query = exchange.requestURI.rawQuery
        val form = if (exchange.requestMethod == "POST") params(exchange.requestBody.readBytes().decodeToString()) else emptyMap()
        // read per request, so an edit of the catalogue shows at once
        val catalogue = Json.parseToJsonElement(File("stubs/catalogue.json").readText()).jsonObject
        val reply = try {
            when {
                path.startsWith("/stream/") -> stream(catalogue, path)
                path.startsWith("/subs/") -> subtitles(catalogue, path)
                host == "api.yani.tv" -> api(catalogue, path, params(query))
                host == "kodikplayer.com" && path == "/ftor" -> kodikLinks(catalogue, form)
                host == "kodikplayer.com" -> kodikPage(catalogue, "$ORIGIN_KODIK${exchange.requestURI}")
                host == "alloha.yani.tv" && path.startsWith("/bnsi/movies/") -> allohaBnsi(catalogue, path.substringAfterLast('/'))
                host == "alloha.yani.tv" -> allohaPage(catalogue, "$ORIGIN_ALLOHA${exchange.requestURI}")
                else -> null
            } ?: notFound
        } catch (e: RuntimeException) {
            notFound
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong().takeIf { it > 0 } ?: -1)
        exchange.responseBody.write(reply.body)
    }

    private fun params(query: String?): Map<String, String> = query.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun animeList(catalogue: JsonObject) = catalogue["anime"]!!.jsonArray.map { it.jsonObject }
    private fun JsonObject.int(key: String) = this[key]!!.jsonPrimitive.int
    private fun JsonObject.string(key: String) = this[key]!!.jsonPrimitive.content
    private fun videos(anime: JsonObject) = anime["videos"]!!.jsonArray.map { it.jsonObject }
    private fun videoById(catalogue: JsonObject, id: Int) =
        animeList(catalogue).flatMap { anime -> videos(anime).map { anime to it } }.firstOrNull { it.second.int("video_id") == id }
    private fun videoByUrl(catalogue: JsonObject, url: String) =
        animeList(catalogue).flatMap { anime -> videos(anime).map { anime to it } }.firstOrNull { it.second.string("iframe_url") == url }

    /** An anime as the API shows it: the catalogue's fields, related anime by id resolved one level deep. */
    private fun animeJson(catalogue: JsonObject, anime: JsonObject, withRelated: Boolean = true): JsonObject = JsonObject(
        anime.filterKeys { it != "videos" && it != "related" } + ("related" to JsonArray(
            if (!withRelated) emptyList() else anime["related"]!!.jsonArray.mapNotNull { id ->
                animeList(catalogue).firstOrNull { it.int("anime_id") == id.jsonPrimitive.int }?.let { animeJson(catalogue, it, false) }
            }
        ))
    )

    private fun api(catalogue: JsonObject, path: String, query: Map<String, String>): Reply? {
        val all = animeList(catalogue)
        val parts = path.trim('/').split('/')
        return when {
            path == "/feed" -> json(JsonArray(all.map { animeJson(catalogue, it, false) }))
            path == "/search" -> {
                val q = query["q"].orEmpty().trim()
                json(JsonArray(all.filter { q.isNotEmpty() && it.string("title").contains(q, ignoreCase = true) }.map { animeJson(catalogue, it, false) }))
            }
            parts[0] == "anime" -> {
                val anime = all.firstOrNull { it.int("anime_id") == parts.getOrNull(1)?.toIntOrNull() } ?: return null
                when (parts.getOrNull(2)) {
                    null -> json(animeJson(catalogue, anime))
                    "videos" -> json(JsonArray(videos(anime).map { video -> JsonObject(video.filterKeys { it != "removed" }) }))
                    else -> null
                }
            }
            else -> null
        }
    }

    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The Kodik links' encoding: Base64 without padding, then ROT13 over the letters. */
    private fun kodikEncode(link: String) = Base64.getEncoder().withoutPadding().encodeToString(link.toByteArray()).map { c ->
        when (c) {
            in 'a'..'z' -> 'a' + (c - 'a' + 13) % 26
            in 'A'..'Z' -> 'A' + (c - 'A' + 13) % 26
            else -> c
        }
    }.joinToString("")

    private fun kodikPage(catalogue: JsonObject, url: String): Reply? {
        val (anime, video) = videoByUrl(catalogue, url) ?: return null
        val dubbing = video["data"]!!.jsonObject.string("dubbing")
        if (video["removed"]?.jsonPrimitive?.boolean == true) return text("<html><body><div class=\"message\">Video removed</div></body></html>")
        val dubbings = videos(anime).filter { it["data"]!!.jsonObject.string("player") == "Kodik" }
            .map { it["data"]!!.jsonObject.string("dubbing") }.distinct()
        val options = dubbings.mapIndexed { index, name ->
            "<option value=\"$index\" data-id=\"${index + 1}\" data-title=\"$name\" data-media-id=\"${anime.int("anime_id")}\" " +
                "data-media-hash=\"${md5("${anime.int("anime_id")}-$name")}\"${if (name == dubbing) " selected" else ""}>$name</option>"
        }.joinToString("\n")
        val id = video.int("video_id")
        return text(
            """<html><body><div class="serial-translations-box"><select>
$options
</select></div>
<script>videoInfo.type = 'seria'; videoInfo.hash = '${md5("$id")}'; videoInfo.id = '$id';</script></body></html>"""
        )
    }

    private fun kodikLinks(catalogue: JsonObject, form: Map<String, String>): Reply? {
        val id = form["id"]?.toIntOrNull() ?: return null
        if (form["type"] != "seria" || form["hash"] != md5("$id")) return null
        videoById(catalogue, id) ?: return null
        return json(buildJsonObject {
            put("links", buildJsonObject {
                for (quality in listOf("360", "480", "720")) {
                    put(quality, buildJsonArray { add(buildJsonObject { put("src", kodikEncode("//kodikplayer.com/stream/$id/$quality.wav")); put("type", "audio/wav") }) })
                }
            })
            put("subtitles", subtitleList("$ORIGIN_KODIK/subs/$id") { language, src -> buildJsonObject { put("language", language); put("src", src) } })
        })
    }

    private fun subtitleList(base: String, entry: (String, String) -> JsonObject) = JsonArray(LANGUAGES.keys.map { entry(it, "$base/$it.vtt") })

    private val LANGUAGES = mapOf("ru" to "Русский", "en" to "English")

    private fun allohaPage(catalogue: JsonObject, url: String): Reply? {
        val (_, video) = videoByUrl(catalogue, url) ?: return null
        return text("<html><body><div id=\"player\"></div>\n<script>\nvar fileList = {\"active\":{\"id\":${video.int("video_id")}},\"all\":[]};\n</script></body></html>")
    }

    private fun allohaBnsi(catalogue: JsonObject, id: String): Reply? {
        val (anime, video) = videoById(catalogue, id.toInt()) ?: return null
        val number = video.string("number")
        val dubbing = video["data"]!!.jsonObject.string("dubbing")
        // every Alloha dubbing of the same episode is an audio source of this file
        val sources = videos(anime).filter { it["data"]!!.jsonObject.string("player") == "Alloha" && it.string("number") == number }
        return json(buildJsonObject {
            put("skipTime", "0-1")
            put("hlsSource", JsonArray(sources.map { source ->
                val sourceId = source.int("video_id")
                buildJsonObject {
                    val label = source["data"]!!.jsonObject.string("dubbing")
                    put("label", label)
                    put("quality", buildJsonObject { for (q in listOf("720", "1080")) put(q, "$ORIGIN_ALLOHA/stream/$sourceId/$q.wav") })
                    put("audioId", "a$sourceId")
                    put("default", label == dubbing)
                }
            }))
            put("tracks", subtitleList("$ORIGIN_ALLOHA/subs/${video.int("video_id")}") { language, src ->
                buildJsonObject { put("kind", "captions"); put("label", LANGUAGES[language]); put("src", src); put("language", language); put("default", language == "ru") }
            })
        })
    }

    /** /stream/{videoId}/{quality}.wav: a tone of the catalogue's episode length, higher for a higher quality. */
    private fun stream(catalogue: JsonObject, path: String): Reply? {
        val parts = path.removeSuffix(".wav").split('/')
        videoById(catalogue, parts[2].toInt()) ?: return null
        val rate = 8000
        val samples = rate * catalogue.int("episode_seconds")
        val wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        val frequency = 200.0 + parts[3].toInt() / 4
        for (i in 0 until samples) wav.putShort((sin(2 * Math.PI * frequency * i / rate) * 3000).toInt().toShort())
        return Reply(200, "audio/wav", wav.array())
    }

    /** /subs/{videoId}/{language}.vtt: one cue a second, naming the anime, episode and language. */
    private fun subtitles(catalogue: JsonObject, path: String): Reply? {
        val parts = path.split('/')
        val (anime, video) = videoById(catalogue, parts[2].toInt()) ?: return null
        val language = parts[3].removeSuffix(".vtt").takeIf { it in LANGUAGES } ?: return null
        val cues = (0 until catalogue.int("episode_seconds")).joinToString("\n\n") { second ->
            "%s --> %s\n".format(cueTime(second), cueTime(second + 1)) + "[$language] ${anime.string("title")} ${video.string("number")}: ${second + 1}"
        }
        return text("WEBVTT\n\n$cues\n", "text/vtt")
    }

    private fun cueTime(second: Int) = "%02d:%02d:%02d.000".format(second / 3600, second / 60 % 60, second % 60)
}

fun main() {
    StubServer.start()
    println("Stand-in server on https://127.0.0.1:443 (stubs/hosts names its hosts)")
    Thread.currentThread().join()
}
