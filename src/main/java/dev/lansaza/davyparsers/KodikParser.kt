/*
 * Parses a Kodik player page. It reads the page's translation options and the videoInfo type, hash
 * and id from the page text, then POSTs those three as a form to /ftor on the page's host. The
 * JSON answer maps each quality to its sources. The first source of each quality is decoded by
 * decode, which undoes ROT13 and then Base64. A page lacking the video info, malformed JSON, a
 * quality without sources or an undecodable link each throw a ParserException subclass. HTTP
 * failures come from client.text as KodikApiException.
 */
package dev.lansaza.davyparsers

import java.util.Base64
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Kodik: the player page names its translations and the video it plays (type, hash, id); the
 * video links request answers the links by quality, each ROT13-shifted Base64, and the subtitles.
 */
class KodikParser(private val client: OkHttpClient) : Parser {

    override fun canParse(url: String): Boolean = url.toHttpUrlOrNull()?.host?.contains("kodik") == true

    override suspend fun parse(url: String, origin: String): PlayerData {
        val page = call(requestTo(url, origin).build(), "Kodik page")
        val options = translationRegex.findAll(page).map { it.value }.toList()
        // getValue cannot throw here: translationRegex only matches option tags carrying data-id,
        // which attributeRegex captures too. A repeated attribute keeps its last value, since
        // associate overwrites.
        val translations = options.map { option ->
            val attributes = attributeRegex.findAll(option).associate { it.groupValues[1] to it.groupValues[2] }
            KodikTranslationInfo(
                id = attributes.getValue("data-id"),
                name = attributes["data-title"].orEmpty(),
                mediaId = attributes["data-media-id"],
                hash = attributes["data-media-hash"]
            )
        }
        // the page plays its selected translation, else its first
        val playing = translations.getOrNull(options.indexOfFirst { " selected" in it }.coerceAtLeast(0))
        // hashContainer gives null when any of type, hash or id is missing, as on a removed
        // video's page.
        val video = hashContainer(page) ?: throw KodikParsingException("Kodik page has no video info")

        val form = FormBody.Builder().add("type", video.type).add("hash", video.hash).add("id", video.id).build()
        val linksUrl = url.toHttpUrlOrNull()!!.resolve("/ftor").toString()
        val links = try {
            parserJson.decodeFromString<KodikLinksDto>(call(requestTo(linksUrl, origin).post(form).build(), "Kodik links"))
        } catch (e: SerializationException) {
            throw KodikParsingException("Kodik links are malformed", e)
        }
        // mapValues keeps the links map's iteration order, so the qualities keep the order in
        // which the answer lists them.
        return PlayerData(
            qualities = links.links.mapValues { (quality, sources) ->
                decode(sources.firstOrNull()?.src ?: throw KodikParsingException("No link for $quality"))
            },
            subtitles = links.subtitles.map { PlayerData.Subtitle(it.language, it.src) },
            translation = playing?.name
        )
    }

    private fun hashContainer(page: String): KodikHashContainer? {
        // The pattern is built per name and matches an assignment such as videoInfo.type = '...';
        // the value may be empty but cannot contain a quote.
        fun value(name: String) = Regex("""videoInfo\.$name\s*=\s*'([^']*)'""").find(page)?.groupValues?.get(1)
        // Each elvis returns null from the whole function as soon as one of the three values is
        // missing.
        return KodikHashContainer(value("type") ?: return null, value("hash") ?: return null, value("id") ?: return null)
    }

    private suspend fun call(request: Request, what: String) = client.text(request, what, ::KodikApiException)

    /**
     * An answer without a subtitles key gets an empty list, and parserJson ignores any other keys.
     */
    @Serializable
    private data class KodikLinksDto(val links: Map<String, List<KodikSourceDto>>, val subtitles: List<KodikSubtitleDto> = emptyList())

    @Serializable
    private data class KodikSourceDto(val src: String)

    companion object {
        private val translationRegex = Regex("""<option[^>]*data-id="[^"]*"[^>]*>""")
        private val attributeRegex = Regex("""([\w-]+)="([^"]*)"""")

        /** Undoes the links' encoding: ROT13 over the letters, then Base64; a protocol-less link gets https. */
        internal fun decode(encoded: String): String {
            // Letters move 13 places with wraparound, so 'n' gives 'a' + (13 + 13) % 26 = 'a' and
            // 'A' gives 'N'; digits, '+', '/' and '=' pass through unchanged.
            val rotated = encoded.map { c ->
                when (c) {
                    in 'a'..'z' -> 'a' + (c - 'a' + 13) % 26
                    in 'A'..'Z' -> 'A' + (c - 'A' + 13) % 26
                    else -> c
                }
            }.joinToString("")
            // The length is rounded up to a multiple of four with '=', so 10 characters get two
            // and 12 get none. A character outside the Base64 alphabet makes the decoder throw
            // IllegalArgumentException.
            val link = try {
                String(Base64.getDecoder().decode(rotated.padEnd((rotated.length + 3) / 4 * 4, '=')))
            } catch (e: IllegalArgumentException) {
                throw KodikDecryptionException("Cannot decode link $encoded")
            }
            return when {
                link.startsWith("https://") || link.startsWith("http://") -> link
                link.startsWith("//") -> "https:$link"
                else -> throw KodikDecryptionException("Decoded link is no URL: $encoded")
            }
        }
    }
}
