package dev.lansaza.davyparsers

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Turns a player page (an iframe URL) into the streams, qualities and subtitles it plays.
 */
interface Parser {
    /** Whether this parser reads the player page at [url]. */
    fun canParse(url: String): Boolean

    /**
     * Parses the player page at [url], opened from the page at [origin] (sent as the Referer).
     *
     * @throws ParserException when the page or the player's API answers wrongly.
     */
    suspend fun parse(url: String, origin: String): PlayerData

    companion object {
        fun getAllParsers(client: OkHttpClient): List<Parser> = listOf(KodikParser(client), AllohaParser(client))

        fun getParserForUrl(url: String, parsers: List<Parser>): Parser? = parsers.firstOrNull { it.canParse(url) }
    }
}

/** What the player needs from a parsed player page. */
data class PlayerData(
    /** Stream URL by quality label, in the order the player lists them. */
    val qualities: Map<String, String>,
    val subtitles: List<Subtitle> = emptyList(),
    /** The name of the translation the page plays, where the page names it. */
    val translation: String? = null,
    /** Alloha's opening skip range. */
    val skipTime: String? = null,
    /** Alloha's audio sources, by label. */
    val audioTracks: List<String> = emptyList(),
) {
    data class Subtitle(val language: String?, val url: String)
}

/** The open base of every parser's exceptions. */
open class ParserException(message: String, cause: Throwable? = null) : Exception(message, cause)

internal val parserJson = Json { ignoreUnknownKeys = true }

/** Runs [request] and answers its body; a failed call or an error status throws [apiError]'s exception. */
internal suspend fun OkHttpClient.text(request: Request, what: String, apiError: (String) -> ParserException): String {
    val (code, body) = try {
        withContext(Dispatchers.IO) {
            newCall(request).execute().use { response ->
                response.code to (if (response.isSuccessful) response.body.string() else null)
            }
        }
    } catch (e: IOException) {
        throw apiError("$what failed: ${e.message ?: e.javaClass.simpleName}")
    }
    return body ?: throw apiError("$what answered HTTP $code")
}

internal fun requestTo(url: String, origin: String): Request.Builder =
    Request.Builder().url(url).header("Referer", origin)
