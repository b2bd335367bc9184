package dev.lansaza.davy.ui.screens.player

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.material3.text.ErrorText
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import dev.lansaza.davy.R
import dev.lansaza.davy.utils.formatTime
import kotlinx.coroutines.delay

@Composable
fun PlayerScreen(viewModel: PlayerScreenViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        when (val state = uiState) {
            PlayerScreenUiState.Loading -> Text("Loading…", color = Color.White)
            is PlayerScreenUiState.Error -> Text(state.message, color = MaterialTheme.colorScheme.error)
            is PlayerScreenUiState.Success -> VideoPlayer(state, viewModel)
        }
    }
}

@Composable
private fun VideoPlayer(state: PlayerScreenUiState.Success, viewModel: PlayerScreenViewModel) {
    val context = LocalContext.current
    val episode by viewModel.episode.collectAsStateWithLifecycle()
    val exoPlayer = remember(state) {
        ExoPlayer.Builder(context).setMediaSourceFactory(DefaultMediaSourceFactory(state.dataSourceFactory)).build()
    }
    val videoDuration = remember(state) { mutableLongStateOf(1L) }
    val isPlaying = remember(state) { mutableStateOf(false) }
    val subtitleText = remember(state) { mutableStateOf("") }
    val currentTracks = remember(state) { mutableStateOf(Tracks.EMPTY) }
    val qualities = state.playerData.qualities
    var quality by remember(state) { mutableStateOf(qualities.keys.firstOrNull()) }
    var subtitle by remember(state) { mutableStateOf(state.playerData.subtitles.firstOrNull()) }
    var position by remember(state) { mutableLongStateOf(0L) }
    var seekPreview by remember(state) { mutableStateOf<Long?>(null) }
    var menu by remember(state) { mutableStateOf<String?>(null) }
    var controlsVisible by remember { mutableStateOf(true) }
    var lastInteraction by remember { mutableLongStateOf(0L) }

    val listener = remember(exoPlayer) {
        PlayerListener(exoPlayer, viewModel, videoDuration, isPlaying, subtitleText, currentTracks)
    }
    DisposableEffect(exoPlayer) {
        exoPlayer.addListener(listener)
        PlayerListenerDisposable(exoPlayer, listener)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, exoPlayer) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_PAUSE) exoPlayer.pause() }
        lifecycleOwner.lifecycle.addObserver(observer)
        PlayerLifecycleDisposable(lifecycleOwner, observer, exoPlayer)
    }
    // A new quality or subtitle keeps the position reached
    LaunchedEffect(exoPlayer, quality, subtitle) {
        val url = qualities[quality] ?: return@LaunchedEffect
        val item = MediaItem.Builder().setUri(url).setSubtitleConfigurations(
            listOfNotNull(subtitle).map {
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(it.url))
                    .setMimeType(MimeTypes.TEXT_VTT).setLanguage(it.language).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()
            }
        ).build()
        exoPlayer.setMediaItem(item, exoPlayer.currentPosition)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }
    // A seek preview shows until playback goes on
    LaunchedEffect(exoPlayer) {
        while (true) {
            position = exoPlayer.currentPosition
            if (exoPlayer.isPlaying) seekPreview = null
            delay(250)
        }
    }
    // The controls hide while playing with no key pressed for a while; any key shows them again
    LaunchedEffect(lastInteraction, isPlaying.value) {
        controlsVisible = true
        if (isPlaying.value) {
            delay(CONTROLS_TIMEOUT)
            controlsVisible = false
        }
    }
    val onUserInteraction = { lastInteraction = System.nanoTime() }
    val onPlayPause = { if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play() }

    Box(Modifier.fillMaxSize().onPreviewKeyEvent { onUserInteraction(); false }) {
        PlayerSurface(player = exoPlayer, modifier = Modifier.fillMaxSize())
        ErrorText(player = exoPlayer, modifier = Modifier.align(Alignment.Center), color = MaterialTheme.colorScheme.error)
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (subtitleText.value.isNotEmpty()) {
                Text(subtitleText.value, Modifier.background(Color.Black.copy(alpha = 0.6f)).padding(4.dp), color = Color.White)
            }
            Column(Modifier.alpha(if (controlsVisible) 1f else 0f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                when (menu) {
                    QUALITY -> Menu(qualities.keys.toList(), { it }) { quality = it; menu = null }
                    SUBTITLES -> Menu(listOf(null) + state.playerData.subtitles, { it?.run { language ?: url } ?: "Off" }) { subtitle = it; menu = null }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    VideoPlayerControllerIndicator(
                        isPlaying = isPlaying.value,
                        modifier = Modifier.testTag("progress"),
                        currentProgress = position,
                        totalDuration = videoDuration.longValue,
                        onSeek = { exoPlayer.seekTo(it); position = it; seekPreview = null },
                        onSeekPreview = { seekPreview = it },
                        onUserInteraction = onUserInteraction,
                        onPlayPause = onPlayPause,
                    )
                    val needHours = videoDuration.longValue >= 3_600_000
                    Text(
                        "${formatTime(seekPreview ?: position, needHours)} / ${formatTime(videoDuration.longValue, needHours)}",
                        color = Color.White
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    ControlButton(viewModel::playPreviousEpisode, ComposableSingletonsPlayerScreenKt.previousEpisodeIcon)
                    ControlButton(onPlayPause) {
                        Icon(
                            painterResource(if (isPlaying.value) R.drawable.baseline_pause_24 else R.drawable.baseline_play_arrow_24),
                            if (isPlaying.value) "Pause" else "Play"
                        )
                    }
                    ControlButton(viewModel::playNextEpisode, ComposableSingletonsPlayerScreenKt.nextEpisodeIcon)
                    ControlButton({ menu = QUALITY }, ComposableSingletonsPlayerScreenKt.qualitySettingsIcon)
                    ControlButton({ menu = SUBTITLES }, ComposableSingletonsPlayerScreenKt.subtitlesSettingsIcon)
                    Text(listOfNotNull(state.playerData.translation, episode?.let { "Episode ${it.title}" }).joinToString(" — "), color = Color.White)
                }
            }
        }
    }
}

/** The options of a setting, one button each. */
@Composable
private fun <T> Menu(options: List<T>, label: (T) -> String, onChoose: (T) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        options.forEach { option -> Button(onClick = { onChoose(option) }) { Text(label(option)) } }
    }
}

/** A round icon button that lights up while focused. */
@Composable
private fun ControlButton(onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    Box(
        Modifier.size(40.dp).clip(CircleShape)
            .background(if (focused) Color.White.copy(alpha = 0.4f) else Color.Transparent)
            .clickable(interactionSource, null, onClick = onClick)
            .padding(8.dp),
        contentAlignment = Alignment.Center,
        content = content
    )
}

private const val QUALITY = "quality"
private const val SUBTITLES = "subtitles"
private const val CONTROLS_TIMEOUT = 5_000L
