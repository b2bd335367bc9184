/*
 * Builds the app's navigation graph: one NavHost with four typed route destinations, starting at
 * home. Screens receive only callbacks, and each callback builds the next route object and pushes
 * it on the shared controller. Home and search open anime details by id, details can open another
 * anime or the player with both ids, and the player leads nowhere further.
 */
package dev.lansaza.davy

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dev.lansaza.davy.ui.screens.anime.AnimeDetailsScreen
import dev.lansaza.davy.ui.screens.anime.AnimeDetailsScreenDestination
import dev.lansaza.davy.ui.screens.home.HomeScreen
import dev.lansaza.davy.ui.screens.home.HomeScreenDestination
import dev.lansaza.davy.ui.screens.player.PlayerScreen
import dev.lansaza.davy.ui.screens.player.PlayerScreenDestination
import dev.lansaza.davy.ui.screens.search.SearchScreen
import dev.lansaza.davy.ui.screens.search.SearchScreenDestination

/**
 * Composable for the app's navigation host and screens.
 *
 * @param onBackPressed Back-press callback; currently not used.
 */
@Composable
fun App(onBackPressed: () -> Unit) {
    // Remembered so the back stack survives recomposition; every callback below navigates through
    // this same instance.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = HomeScreenDestination
    ) {
        // Each composable block is matched by route class, so the route type passed to navigate
        // picks the screen shown.
        composable<HomeScreenDestination> {
            HomeScreen(
                onAnimeClick = { anime ->
                    navController.navigate(AnimeDetailsScreenDestination(anime.id))
                },
                onSearchClick = {
                    navController.navigate(SearchScreenDestination)
                }
            )
        }

        // Opening another anime from details pushes a new details entry on top of the stack, so
        // going back returns to the previous anime.
        composable<AnimeDetailsScreenDestination> {
            AnimeDetailsScreen(
                onPlay = { animeId, episodeId ->
                    navController.navigate(PlayerScreenDestination(animeId = animeId, episodeId = episodeId))
                },
                onAnimeClick = { anime ->
                    navController.navigate(AnimeDetailsScreenDestination(anime.id))
                }
            )
        }

        // animeId and episodeId travel in the route object; PlayerScreen is given no arguments
        // here.
        composable<PlayerScreenDestination> {
            PlayerScreen()
        }

        // Search reuses the same details route as home, so going back from details returns to the
        // search results.
        composable<SearchScreenDestination> {
            SearchScreen(
                onAnimeClick = { anime ->
                    navController.navigate(AnimeDetailsScreenDestination(anime.id))
                }
            )
        }
    }
}
