/*
 * Runs the stream in an ExoPlayer built for each streamUrl. The player is released when it leaves
 * composition or when the URL changes. isPlaying drives play and pause through an effect. Player
 * errors are passed through a channel to a coroutine that shows them as snackbars. The row shows a
 * play or pause button, an optional subtitle and an optional close button.
 */
package app.ads

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.content.IconResourceUtils
import app.domain.grid.FormPreset
import app.theme.AppTheme
import kotlinx.coroutines.channels.Channel

/**
 * Player bar of a live audio stream (the club radio). [isPlaying] is the caller's state for this
 * preset: the stream plays while it is true. A tap on the play button hands the preset's hash key
 * and the wanted state to [onToggle]; [onClose], when given, adds a close button. A playback error
 * is reported in [snackbarHostState].
 */
@Composable
fun AdBanner(
    preset: FormPreset,
    streamUrl: String,
    onClose: (() -> Unit)?,
    subtitle: String?,
    isPlaying: Boolean,
    onToggle: (String, Boolean) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    // CONFLATED keeps only the newest unread message, so errors that arrive while a snackbar is
    // showing reduce to the last one. trySend never blocks the player callback.
    val errors = remember { Channel<String>(Channel.CONFLATED) }
    // Keyed on streamUrl, so a new URL builds a new player. The old player is released by the
    // effect keyed on player below.
    val player = remember(streamUrl) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(streamUrl))
            addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    errors.trySend(error.message ?: error.errorCodeName)
                }
            })
        }
    }
    // Also runs when player changes, so the player of the previous URL is released before it is
    // dropped.
    DisposableEffect(player) { onDispose { player.release() } }
    // Restarts whenever the player or isPlaying changes. It calls prepare before each play and
    // pauses in the other case.
    LaunchedEffect(player, isPlaying) {
        if (isPlaying) {
            player.prepare()
            player.play()
        } else {
            player.pause()
        }
    }
    // showSnackbar suspends until the snackbar is dismissed, so messages appear one at a time in
    // the order received.
    LaunchedEffect(errors) {
        for (message in errors) snackbarHostState.showSnackbar(message)
    }

    // The first padding is a margin outside the rounded background, and the second is the inset
    // inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimens.medium)
            .background(AppTheme.colors.background, RoundedCornerShape(AppTheme.config.shapes.medium))
            .padding(AppTheme.dimens.medium),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the action the tap will take: pause while the stream plays.
        val icon = if (isPlaying) "pause_circle" else "play_circle"
        // A tap only reports the wanted state (the opposite of isPlaying) to onToggle. The stream
        // changes only when the caller passes the new isPlaying back in.
        Image(
            painter = painterResource(IconResourceUtils.getIconResourceId(icon, AppTheme.config.newsVariant)),
            contentDescription = if (isPlaying) "radio pause button" else "radio play button",
            colorFilter = ColorFilter.tint(AppTheme.colors.primary),
            modifier = Modifier
                .size(44.dp)
                .clickable { onToggle(preset.hashKey, !isPlaying) }
        )
        // Weight 1f takes the remaining width, which pushes the close button to the end of the
        // row.
        Column(modifier = Modifier.weight(1f)) {
            subtitle?.let { Text(text = it, style = AppTheme.typography.body) }
        }
        // The close button appears only when onClose is not null.
        onClose?.let { close ->
            Image(
                painter = painterResource(IconResourceUtils.getIconResourceId("close", AppTheme.config.newsVariant)),
                contentDescription = "close",
                colorFilter = ColorFilter.tint(AppTheme.colors.primary),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { close() }
            )
        }
    }
}
