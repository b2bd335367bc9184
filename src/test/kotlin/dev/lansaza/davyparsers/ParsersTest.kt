/*
 * Runs both parsers end to end against StubServer, which is started when each test instance is
 * built. All the parsers of an instance share one OkHttpClient. parse picks the parser by URL and
 * blocks on it with runBlocking, failing with a null-pointer error if no parser claims the URL.
 * The URLs and origin are Main's constants. So the last test, which runs main by reflection with
 * System.out redirected, checks the same two results the other tests check field by field.
 */
package dev.lansaza.davyparsers

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.StubServer

/** The parsers against the stand-in's Kodik and Alloha pages. */
class ParsersTest {
    init {
        StubServer.start()
    }

    private val parsers = Parser.getAllParsers(OkHttpClient())

    private fun parse(url: String) = runBlocking { Parser.getParserForUrl(url, parsers)!!.parse(url, origin) }

    @Test
    fun kodikGivesDecodedLinksBySubtitlesAndTranslation() {
        val data = parse(iframe1)
        // Comparing the keys as a list checks the order the answer gave too, not just the set.
        assertEquals(listOf("360", "480", "720"), data.qualities.keys.toList())
        assertEquals("https://kodikplayer.com/stream/101/720.wav", data.qualities["720"])
        assertEquals(listOf("ru", "en"), data.subtitles.map { it.language })
        assertEquals("AniLibria", data.translation)
        // a page names every translation; it plays the selected one, here not the first
        assertEquals("StudioBand", parse("https://kodikplayer.com/season/121049/5b2f0e1a9c3d4e6f7a8b9c0d1e2f3a4b/720p?episode=1").translation)
    }

    @Test
    fun allohaGivesTheDefaultSourceWithTracksAndSkipTime() {
        val data = parse(iframe2)
        // Map equality ignores order, so here only the pairs are checked.
        assertEquals(mapOf("720" to "https://alloha.yani.tv/stream/104/720.wav", "1080" to "https://alloha.yani.tv/stream/104/1080.wav"), data.qualities)
        assertEquals("https://alloha.yani.tv/subs/104/ru.vtt", data.subtitles.first().url)
        assertEquals(listOf("AniLibria", "StudioBand"), data.audioTracks)
        assertEquals("0-1", data.skipTime)
    }

    @Test
    fun failuresRaiseTheirParserExceptions() {
        // The host contains neither "kodik" nor "alloha", so no parser claims it.
        assertNull(Parser.getParserForUrl("https://video.sibnet.ru/shell.php?videoid=4410", parsers))
        // a removed video's page lacks the video info
        assertThrows(KodikParsingException::class.java) {
            parse("https://kodikplayer.com/seria/9031/0cc175b9c0f1b6a831c399e269772661/720p?removed=true")
        }
        // This string decodes, but not to text starting with a URL scheme or "//".
        assertThrows(KodikDecryptionException::class.java) { KodikParser.decode("bm90IGEgVVJM") }
        // ROT13 leaves '!' as it is, and Base64 rejects it.
        assertThrows(KodikDecryptionException::class.java) { KodikParser.decode("!!!") }
        assertThrows(KodikApiException::class.java) { parse("https://kodikplayer.com/seria/1/unknown/720p") }
        assertThrows(AllohaApiException::class.java) { parse("https://alloha.yani.tv/?token_movie=unknown") }
    }

    @Test
    fun theProgramPrintsBothResults() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true))
        try {
            // as the program is started: its JVM class and main(String[])
            Class.forName("dev.lansaza.davyparsers.MainKt").getMethod("main", Array<String>::class.java).invoke(null, arrayOf<String>())
        } finally {
            // The finally restores the real stdout even if main throws.
            System.setOut(stdout)
        }
        val lines = out.toString().lines()
        // The line itself is the assertion message, so a failure shows what main printed.
        assertTrue(lines[0], lines[0].startsWith("Result 1: PlayerData(qualities={360=https://kodikplayer.com/stream/101/360.wav"))
        assertTrue(lines[1], lines[1].startsWith("Result 2: PlayerData(qualities={720=https://alloha.yani.tv/stream/104/720.wav"))
    }
}
