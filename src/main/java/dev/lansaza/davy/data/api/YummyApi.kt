package dev.lansaza.davy.data.api

import dev.lansaza.davy.data.model.AnimeDto
import dev.lansaza.davy.data.model.AnimeVideoDto
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The anime API: every call is a GET that answers JSON; an error status throws an IOException
 * with the status and the body's message.
 */
class YummyApi(private val client: OkHttpClient, private val baseUrl: String = BASE_URL) {

    suspend fun getFeed(): List<AnimeDto> = get("feed")

    suspend fun searchAnime(query: String): List<AnimeDto> = get("search", "q" to query)

    suspend fun getAnime(animeId: Int): AnimeDto = get("anime/$animeId")

    suspend fun getVideos(animeId: Int): List<AnimeVideoDto> = get("anime/$animeId/videos")

    private suspend inline fun <reified T> get(path: String, vararg query: Pair<String, String>): T {
        val url = "$baseUrl$path".toHttpUrl().newBuilder()
            .apply { query.forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()
        val body = withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val text = response.body.string()
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $text")
                text
            }
        }
        return json.decodeFromString(body)
    }

    companion object {
        const val BASE_URL = "https://api.yani.tv/"
        private val json = Json { ignoreUnknownKeys = true }
    }
}
