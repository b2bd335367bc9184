package dev.lansaza.davy

import android.os.Looper
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/** The jobs as a person runs them: MainActivity through the real Hilt graph, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AppTest {
    init {
        StubServer.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String, substring: Boolean = false, millis: Long = 10_000) = rule.waitUntil(millis) {
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun open(text: String) {
        waitFor(text)
        // the click's action, as a D-pad centre gives it: a node may lie below the screen's edge
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun homeListsTheFeedAndOpensDetails() {
        open("Mushoku Tensei III")
        waitFor("Rudeus goes on with his second life in another world.")
    }

    @Test
    fun searchListsMatchesAndOpensDetails() {
        open("Search")
        val field = rule.onNode(hasSetTextAction())
        field.performTextInput("   ")
        rule.waitForIdle()
        assertEquals(0, rule.onAllNodesWithText("Mushoku", substring = true).fetchSemanticsNodes().size)
        field.performTextReplacement("mushoku")
        waitFor("Mushoku Tensei II")
        rule.onNodeWithText("Mushoku Tensei III").assertExists()
        rule.onNodeWithText("Frieren", substring = true).assertDoesNotExist()
        open("Mushoku Tensei II")
        waitFor("The season before", substring = true)
    }

    @Test
    fun detailsShowsChoicesAndPlaysTheChosenEpisode() {
        open("Mushoku Tensei III")
        waitFor("Isekai")
        rule.onNodeWithText("Fantasy").assertExists()
        rule.onNodeWithText("3").assertExists()
        open("StudioBand")
        open("Alloha")
        open("2")
        // the player plays the episode of the chosen translation and player
        waitFor("StudioBand — Episode 2")
    }

    @Test
    fun relatedAnimeOpensItsDetails() {
        open("Mushoku Tensei II")
        open("Frieren: Beyond Journey's End")
        waitFor("An elf mage", substring = true)
        // the first episode's page is on a site no parser reads
        open("1")
        waitFor("No parser for https://video.sibnet.ru/shell.php?videoid=4410")
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun playerPlaysShowsSubtitlesGoesOnToTheNextEpisodeAndSeeks() {
        open("Mushoku Tensei III")
        open("Play")
        waitFor("AniLibria — Episode ", substring = true)
        waitFor("[ru] Mushoku Tensei III ", substring = true)
        // each episode that ends starts the next, up to the player's last
        runClock { rule.onAllNodesWithText("AniLibria — Episode 3").fetchSemanticsNodes().isNotEmpty() && seconds() == 6 }

        // D-pad left on the progress bar previews a seek back, centre commits it
        rule.runOnUiThread { rule.activity.window.decorView.requestFocusFromTouch() }
        val progress = rule.onNodeWithTag("progress").requestFocus()
        repeat(6) { progress.performKeyInput { pressKey(Key.DirectionLeft) } }
        assertTrue(seconds() in 0..4)
        progress.performKeyInput { pressKey(Key.DirectionCenter) }
        assertTrue(seconds() in 0..4)
    }

    /** The time label's position in seconds, once the stream's duration (6 s) is known. */
    private fun seconds(): Int = rule.onAllNodesWithText(" / 00:06", substring = true).fetchSemanticsNodes()
        .firstOrNull()?.config?.get(SemanticsProperties.Text)?.joinToString()?.let { it.substring(3, 5).toInt() } ?: -1

    /** Moves Robolectric's clock, which ExoPlayer runs on, until [done]. */
    private fun runClock(millis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out " + rule.onRoot().printToString() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            rule.mainClock.advanceTimeBy(250)
            Thread.sleep(10)
        }
    }
}
