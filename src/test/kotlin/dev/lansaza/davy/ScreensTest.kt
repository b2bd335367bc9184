/*
 * Robolectric Compose tests that build each screen's view model by hand, on a YummyRepository over
 * a fresh OkHttpClient. Each test shows one screen in a bare ComponentActivity. StubServer is
 * started in the constructor, before any rule runs. The rule chain first registers
 * ComponentActivity with the shadow package manager and only then lets the compose rule launch it.
 * The tests that reach the API poll up to ten seconds for the error text.
 */
package dev.lansaza.davy

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.SavedStateHandle
import dev.lansaza.davy.data.api.YummyApi
import dev.lansaza.davy.data.repository.YummyRepository
import dev.lansaza.davy.domain.usecase.YummyGetAnimeUseCase
import dev.lansaza.davy.domain.usecase.YummyGetFeedUseCase
import dev.lansaza.davy.ui.common.FractionalClipShape
import dev.lansaza.davy.ui.common.RatingStars
import dev.lansaza.davy.ui.screens.anime.AnimeDetailsScreen
import dev.lansaza.davy.ui.screens.anime.AnimeDetailsScreenViewModel
import dev.lansaza.davy.ui.screens.home.HomeScreen
import dev.lansaza.davy.ui.screens.home.HomeScreenViewModel
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The screens' error states, and the rating stars. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * This runs for every test, since JUnit builds a new instance for each test method.
     */
    init {
        StubServer.start()
    }

    /**
     * This has no rule annotation of its own, so it runs only inside chain, after the activity is
     * registered.
     */
    val rule = createComposeRule()

    // the screens are shown alone, in an activity that only tests declare
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(rule)

    /**
     * Each call builds its own client and repository; the default base URL is the API's own.
     */
    private fun repository(baseUrl: String = YummyApi.BASE_URL) = YummyRepository(YummyApi(OkHttpClient(), baseUrl))

    /**
     * The text may be part of a node's text. The check throws once ten seconds pass without a
     * match.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun homeShowsTheErrorWhenTheApiCannotBeReached() {
        // nothing listens on port 9
        val viewModel = HomeScreenViewModel(YummyGetFeedUseCase(repository("https://127.0.0.1:9/")))
        // Nothing is injected here, so the screen uses only the view model built above and the two
        // empty callbacks.
        rule.setContent { HomeScreen(onAnimeClick = {}, onSearchClick = {}, viewModel = viewModel) }
        waitFor("Failed to connect")
    }

    @Test
    fun detailsOfAnUnknownAnimeShowTheApiError() {
        // The screen's view model reads the anime id from the "animeId" key, here an id the API
        // does not know.
        val viewModel = AnimeDetailsScreenViewModel(SavedStateHandle(mapOf("animeId" to 999)), YummyGetAnimeUseCase(repository()))
        rule.setContent { AnimeDetailsScreen(onPlay = { _, _ -> }, onAnimeClick = {}, viewModel = viewModel) }
        waitFor("HTTP 404")
    }

    @Test
    fun ratingStarsCoverTheRatedFractionOfTheirStars() {
        // Each covered star's outline width, divided by the 16 px size, gives its filled fraction.
        // For 7.5 that is seven stars at 1 and one at 0.5. The unmerged tree is read so that each
        // star's own Shape property is seen.
        rule.setContent { RatingStars(rating = 7.5) }
        // the yellow stars are the ones clipped to their covered part; empty stars have none
        val covered = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Shape), useUnmergedTree = true)
            .fetchSemanticsNodes().map { it.config[SemanticsProperties.Shape] }.filterIsInstance<FractionalClipShape>()
            .map { it.createOutline(Size(16f, 16f), LayoutDirection.Ltr, Density(1f)).bounds.width / 16f }
        // List equality also checks the order: the full stars come before the partly filled one.
        assertEquals(List(7) { 1f } + 0.5f, covered)
    }
}
