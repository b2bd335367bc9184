package dev.lansaza.davy.ui.screens.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.tv.material3.Icon
import dev.lansaza.davy.R

/**
 * Singleton for holding Composable lambda functions.
 *
 * Storing lambdas as static fields is necessary to prevent allocating a new object on each recomposition,
 * which would cause the lambda to be considered unstable and trigger unnecessary recompositions.
 * This applies specifically to lambdas without closures (i.e. they don’t capture outer variables),
 * since such lambdas are singletons by nature.
 *
 * Ensures Compose treats these functional parameters as stable,
 * avoiding recompositions caused by object re-allocation.
 */
internal object ComposableSingletonsPlayerScreenKt {

    /**
     * Each icon reads only its drawable and a fixed description; capturing any outer value would
     * stop it from being one shared instance.
     */
    val previousEpisodeIcon: @Composable BoxScope.() -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.baseline_skip_previous_24),
                contentDescription = "Previous Episode"
            )
        }

    val nextEpisodeIcon: @Composable BoxScope.() -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.baseline_skip_next_24),
                contentDescription = "Next Episode"
            )
        }

    /**
     * The BoxScope receiver means these can only be invoked inside a Box-scoped content slot.
     */
    val qualitySettingsIcon: @Composable BoxScope.() -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.outline_high_quality_24),
                contentDescription = "Quality Settings"
            )
        }

    val subtitlesSettingsIcon: @Composable BoxScope.() -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.outline_subtitles_24),
                contentDescription = "Subtitles Settings"
            )
        }

}
