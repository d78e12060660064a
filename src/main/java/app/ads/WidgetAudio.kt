/*
 * Draws a card-style audio player for one audio item, with a play/pause icon, a waveform that
 * fills in as playback progresses, an invisible seek slider laid over the waveform, and elapsed
 * and total time labels. Everything it shows is read from the view model's maps keyed by audioId,
 * so the card only redraws from that state and holds just one value of its own, the measured
 * waveform size. Loading starts when audioId changes, and a lifecycle observer stays attached to
 * the owner for as long as the card is in composition. Taps and drags are not handled here: they
 * are sent as AudioUiEvent values through AudioSetPositionAction, launched in the view model's
 * scope.
 */
package app.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.content.model.Audio
import app.content.IconResourceUtils
import app.theme.AppTheme
import ads.ui.ThemeColors
import androidx.compose.material3.Slider as AudioSlider
import kotlinx.coroutines.launch
import com.weldaria.maker.common.R

/**
 * audioId is the key for every per-audio lookup below (playing, progress, timeLabels, durations),
 * so several cards can share one view model and each still shows its own state.
 */
@Composable
fun WidgetAudio(
    audio: Audio,
    audioId: String,
    viewModel: AudioViewModel = hiltViewModel(),
    owner: LifecycleOwner = LocalLifecycleOwner.current
){
    val context = LocalContext.current
    // Starts at Size.Zero, so the progress overlay has width 0 until the base waveform image has
    // been positioned once and has reported its real size.
    val boxSize = remember { mutableStateOf(Size.Zero) }

    // Keyed on audioId, so the load runs again only when the id changes. It is launched in
    // viewModelScope, so the load belongs to the view model's lifetime and is not tied to this
    // effect's composition.
    LaunchedEffect(audioId) {
        viewModel.viewModelScope.launch {
            AudioLoadAction(context, viewModel, audio, audioId)
        }
    }
    // Observe the owner's lifecycle while the widget is in composition
    DisposableEffect(owner) {
        // The effect is keyed on owner, so if the owner changes, the observer is removed from the
        // old lifecycle and a new one is added to the new lifecycle.
        val audioObserver = AudioObserver(viewModel, audio, audioId)
        owner.lifecycle.addObserver(audioObserver)
        onDispose {
            owner.lifecycle.removeObserver(audioObserver)
        }
    }
    val shape = RoundedCornerShape(AppTheme.config.shapes.medium)
    Column(
       modifier = Modifier
            .shadow(
                elevation = 8.dp,
                ambientColor = Color(0x1F6A7381),
                spotColor = Color(0x1F6A7381)
            )
           .fillMaxWidth()
           .background(
               color = ThemeColors.cardBackground(),
               shape = shape
           )
           .padding(
               horizontal = AppTheme.dimens.horizontal,
               vertical = 12.dp
           ),
        verticalArrangement = Arrangement.spacedBy(8.dp,Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Row(
            modifier =Modifier.fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp,Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // Only an explicit true counts as playing, so an id with no entry shows the play icon.
            val isPlaying = viewModel.playing[audioId] == true
            val resourceId = if (isPlaying) {
                IconResourceUtils.getIconResourceId("pause_circle",AppTheme.config.newsVariant)
            } else {
                IconResourceUtils.getIconResourceId("play_circle",AppTheme.config.newsVariant)
            }

            Image(
                painter = painterResource(resourceId),
                contentDescription = "audio play button",
                colorFilter = ColorFilter.tint(AppTheme.colors.primary),
                modifier = Modifier
                    .width(44.dp)
                    .height(44.dp)
                    .clickable {
                        // A tap sends TogglePlayback, and the view model's state decides whether
                        // playback starts or stops.
                        viewModel.viewModelScope.launch {
                            AudioSetPositionAction(viewModel, audioId, AudioUiEvent.TogglePlayback)
                        }
                    }
            )
            Column(
                modifier = Modifier
                    .width(252.dp)
                    .height(61.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp,Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(37.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This is the untinted base waveform. Each time it is positioned it writes its
                    // size into boxSize, which sets the full width the overlay scales against.
                    Image(
                        painter = painterResource(R.drawable.audio_frame),
                        contentDescription = "AudioWave",
                        modifier =
                            Modifier.Companion
                                .clipToBounds()
                                .onGloballyPositioned { coordinates ->
                                    // Handle image dimensions
                                    boxSize.value = coordinates.size.toSize()
                                },
                        contentScale = ContentScale.FillWidth,
                    )
                    // This is the same drawable, tinted, and shown only up to the playback
                    // fraction. The layout reports a width of base width × progress, and
                    // clipToBounds, which sits outside the layout, cuts the drawing to that width.
                    // For example, a base 600 px wide at progress 0.25 shows the left 150 px
                    // tinted.
                    Image(
                        painter = painterResource(R.drawable.audio_frame),
                        contentDescription = "AudioWave",
                        colorFilter =  ColorFilter.tint(androidx.compose.foundation.b_2.a()),
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.Companion
                            .clipToBounds()
                            .layout {measurable, constraints ->
                                val progressValue = viewModel.progress[audioId] ?: 0f
                                // Values above 1 are capped, so the overlay never reports more
                                // width than the base image.
                                val safeProgress = minOf(progressValue, 1f)
                                val width = (boxSize.value.width * safeProgress).toInt()
                                // The child is measured with the full incoming constraints and
                                // placed at the origin, so the tinted wave keeps its real scale
                                // and only its left part stays visible.
                                val placeable = measurable.measure(constraints)
                                layout (width, placeable.height){
                                    placeable.place(0,0)
                                }

                            }
                    )
                    // All of the slider's colours are transparent, so it is drawn but not seen: it
                    // only captures taps and drags over the waveform, and the tinted overlay shows
                    // the position. Its value is the same progress fraction, 0 when there is none,
                    // and every change sends a Seek event.
                    AudioSlider(
                        value = viewModel.progress[audioId] ?: 0f,
                        onValueChange = { value ->
                            viewModel.viewModelScope.launch {
                                AudioSetPositionAction(viewModel, audioId, AudioUiEvent.Seek(value))
                            }
                        },
                        colors = SliderDefaults.colors(
                            thumbColor = Color.Transparent,
                            activeTrackColor = Color.Transparent,
                            inactiveTrackColor = Color.Transparent,
                        ),
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Shows the elapsed-time text kept by the view model, or "00:00" when this id
                    // has none.
                    Text(
                      text = viewModel.timeLabels[audioId] ?: "00:00",
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight(600),
                            color = androidx.compose.runtime.snapshots.d_2.a(),
                            lineHeight = 16.sp
                        )
                    )
                    // Shows the total length by formatting the stored duration, so a missing
                    // duration is formatted from 0L.
                    Text(
                        text = viewModel.formatTime(viewModel.durations[audioId] ?: 0L),
                        style = TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight(600),
                            color = androidx.compose.runtime.snapshots.d_2.a(),
                            lineHeight = 16.sp
                        )
                    )
                }
            }
        }
    }
}
