/*
 * Parses an Alloha player page in two requests, both sent with the origin as Referer. It fetches
 * the page and pulls the fileList JSON out of its script text to get the active file's id. It then
 * POSTs an empty body to /bnsi/movies/<id> on the page's host and decodes that answer. The default
 * HLS source, else the first, gives the qualities and the translation name. Every source's label
 * goes to audioTracks, and only captions or subtitles tracks become subtitles.
 */
package dev.lansaza.davyparsers

import kotlinx.serialization.SerializationException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Alloha: the player page holds its file list (the active file's id); the bnsi request for that
 * file answers its HLS sources (qualities per audio) and its subtitle tracks.
 */
class AllohaParser(private val client: OkHttpClient) : Parser {

    override fun canParse(url: String): Boolean = url.toHttpUrlOrNull()?.host?.contains("alloha") == true

    override suspend fun parse(url: String, origin: String): PlayerData {
        val page = call(requestTo(url, origin).build(), "Alloha page")
        val fileList = fileListRegex.find(page)?.groupValues?.get(1)
            ?: throw AllohaParsingException("Alloha page has no file list")
        val fileId = decode<AllohaFileListDto>(fileList).active.id

        // A path starting with a slash keeps only the page's scheme, host and port and drops its
        // path and query.
        val bnsiUrl = url.toHttpUrlOrNull()!!.resolve("/bnsi/movies/$fileId").toString()
        val bnsi = decode<AllohaBnsiDto>(call(requestTo(bnsiUrl, origin).post(ByteArray(0).toRequestBody()).build(), "Alloha bnsi"))
        val source = bnsi.hlsSource.firstOrNull { it.isDefault } ?: bnsi.hlsSource.firstOrNull()
            ?: throw AllohaParsingException("Alloha file $fileId has no sources")
        return PlayerData(
            qualities = source.quality,
            subtitles = bnsi.tracks.orEmpty()
                .filter { it.kind == "captions" || it.kind == "subtitles" }
                .map { PlayerData.Subtitle(it.language, it.src) },
            translation = source.label,
            skipTime = bnsi.skipTime,
            audioTracks = bnsi.hlsSource.map { it.label }
        )
    }

    private inline fun <reified T> decode(json: String): T = try {
        parserJson.decodeFromString<T>(json)
    } catch (e: SerializationException) {
        throw AllohaParsingException("Alloha answer is malformed", e)
    }

    private suspend fun call(request: Request, what: String) = client.text(request, what, ::AllohaApiException)

    companion object {
        // The lazy match ends at the first closing brace that is followed by optional whitespace
        // and a semicolon.
        private val fileListRegex = Regex("""fileList\s*=\s*(\{.*?\})\s*;""", RegexOption.DOT_MATCHES_ALL)
    }
}
