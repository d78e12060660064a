/*
 * Renders a CTA module when its data is a DataModule with an image URL, drawing a clickable GIF
 * inside a rounded, padded box. Otherwise it reports an empty placeholder or draws nothing. A
 * click is routed by cta.targetType to onClick, after a CTA event is logged through trackCtaClick.
 * Audio targets also get a player whose play/pause toggles log a play-radio or pause-radio event
 * before passing the item hash to onClickPlayPause.
 */
package app.ads

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import analytics.EventDescriptor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.loadGifImage
import app.content2.DataModule
import app.domain.grid.Module
import app.state.Placeholder
import app.theme.AppTheme
import tracking.Destination
import ui.error.ErrorSpacing

/**
 * CTA module renderer.
 *
 * Shows the module image with click navigation: page targets call [onClick]
 * with `true`, URL targets call it with `false`. Audio CTAs additionally show
 * an audio player.
 *
 * An empty image URL is reported as [Placeholder.Empty] through [isErrorOrEmptyModule].
 */
@Composable
fun CtaWidget(
    telemetry: AnalyticsTracker,
    screenName: String,
    module: Module,
    onPlay: (() -> Unit)?,
    isPlaying: Boolean,
    isErrorOrEmptyModule: (isError: Placeholder) -> Unit,
    onClickPlayPause: (itemHash: String) -> Unit,
    onClick: (itemHash: String, isInternal: Boolean) -> Unit,
    snackbarHostState: SnackbarHostState,
) =
    when (val content = module.moduleData) {
        is DataModule ->
            when {
                // This runs during composition, not in a click handler, so the callback fires
                // again on each recomposition while the URL stays empty, and nothing is drawn.
                content.url.isEmpty() ->
                    isErrorOrEmptyModule(Placeholder.Empty)

                else -> {
                    val radius = AppTheme.shapes.corners.cornerRadius()
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(radius))
                            .padding(vertical = 16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        loadGifImage(
                            url = content.url,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = ErrorSpacing.backgroundColor())
                                .clickable {
                                    // The CTA fields are read when the click happens, from the
                                    // module captured by the lambda, not when the image is
                                    // composed.
                                    val url = module.moduleInfo.cta.url

                                    // This when has no else branch, so other clicks do nothing and
                                    // are not tracked: an empty url on a url target, an empty
                                    // target on a page target, or any other targetType such as
                                    // audio.
                                    when {
                                        url.isNotEmpty() && module.moduleInfo.cta.targetType == "url" -> {
                                            trackCtaClick(telemetry, screenName, url)
                                            onClick(url, false)
                                        }

                                        // Page navigation uses cta.target, not cta.url, as both
                                        // the tracked label and the onClick argument.
                                        module.moduleInfo.cta.target.isNotEmpty() && module.moduleInfo.cta.targetType == "page" -> {
                                            trackCtaClick(telemetry, screenName, module.moduleInfo.cta.target)
                                            onClick(module.moduleInfo.cta.target, true)
                                        }
                                    }
                                },
                            contentScale = ContentScale.FillWidth,
                        )

                        // The player is drawn in the same Box as the image, so it is centred over
                        // it, and it streams from cta.url. The isPlaying passed to
                        // onClickPlayPause shadows the outer parameter: true logs pause-radio and
                        // false logs play-radio.
                        if (module.moduleInfo.cta.targetType == "audio") {
                            EventIcons.AudioPlayer(
                                preset = module.modulePreset,
                                url = module.moduleInfo.cta.url,
                                onClick = onPlay,
                                isPlaying = isPlaying,
                                snackbarHostState = snackbarHostState,
                                onClickPlayPause = { itemHash, isPlaying ->
                                    telemetry.track(
                                        hierarchy = AnalyticsEventBuilder(Destination.CTA)
                                            .build(screenName, ""),
                                        content = EventDescriptor(
                                            category = Destination.CTA,
                                            action = if (isPlaying) "pause-radio" else "play-radio",
                                            name = "n/a",
                                        ).toEventData(),
                                    )

                                    onClickPlayPause(itemHash)
                                },
                            )
                        }
                    }
                }
            }

        else -> Unit
    }

/** Tracks a `cta` analytics event for a CTA click. */
fun trackCtaClick(
    telemetry: AnalyticsTracker,
    screenName: String,
    url: String,
) {
    val target = Destination.CTA
    val hierarchy = AnalyticsEventBuilder(target).build(screenName, "")
    val safeLabel = if (url.isEmpty()) "n/a" else url
    telemetry.track(
        hierarchy = hierarchy,
        content = EventDescriptor(
            category = target,
            action = "cta",
            name = safeLabel,
        ).toEventData(),
    )
}
