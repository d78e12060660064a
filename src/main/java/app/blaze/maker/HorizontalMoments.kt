/*
 * Shows a horizontal moments row whose data source is built from the given tags, and hides the row
 * once a load reports no items. Layout and player style come from SDK presets with a few changes,
 * and the tags become a mustInclude label source. A remembered BlazeMakerDelegate routes callbacks
 * back here: a finished load sets the local isEmpty flag and forwards it to onEmptyData, and a
 * player dismissal forwards to onSetLanguage. A state handler, rebuilt when wscTags changes, joins
 * id, layout, style, source and delegate for the row view. The second overload maps the
 * player-page arguments onto the first.
 */
package app.blaze.maker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mappers3.ModelMappers
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.row.BlazeComposeMomentsWidgetRowView
import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerCtaStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerFirstTimeSlideStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

@Composable
fun HorizontalMoments(
    wscTags: List<String>,
    onEmptyData: (Boolean) -> Unit = {},
    onSetLanguage: () -> Unit
) {
    // Remembered, so the id, e.g. "moments-widget-row-compose - " plus 16 alphanumerics, the
    // delegate and the state handler survive recomposition.
    val randomId = remember { ModelMappers.randomAlphanumeric(16) }
    val widgetId = "moments-widget-row-compose - $randomId"

    val isEmpty = remember { mutableStateOf(false) }

    val horizontalRectangles = BlazeWidgetLayout.Presets.MomentsWidget.Row.horizontalRectangles
    // The same 2f / 3f ratio is set on the widget and on the item image, so the two stay in step;
    // the gap is 10 dp and everything else comes from the preset.
    val widgetLayout = horizontalRectangles.copy(
        widgetInternalGap = BlazeDp(10),
        widgetHeightRatio = 2f / 3f,
        widgetItemStyle = horizontalRectangles.widgetItemStyle
            .copy(
                image = horizontalRectangles.widgetItemStyle.image.copy(heightRatio = 2f / 3f),
            ),
    )
    val momentsPlayerStyle = BlazeMomentsPlayerStyle.base();
    // Only CTA placement, the first-time slide and the display mode differ from the base player
    // style.
    val playerStyle = momentsPlayerStyle.copy(
        cta = momentsPlayerStyle.cta.copy(
            positioning = BlazeMomentsPlayerCtaStyle.BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX
        ),
        firstTimeSlide = momentsPlayerStyle.firstTimeSlide.copy(
            isEnabled = false
        ),
        displayMode = BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP
    )
    // The spread passes the converted tags as varargs, so an empty wscTags gives a mustInclude
    // call with no labels.
    val dataSourceType = BlazeDataSourceType.Labels(
        labels = BlazeWidgetLabel.mustInclude(*toWidgetLabels(wscTags).toTypedArray())
    )

    // These let the delegate, which is created once, call the latest lambdas; without them it
    // would keep invoking the callbacks from the first composition.
    val currentOnEmptyData = rememberUpdatedState(onEmptyData)
    val currentOnSetLanguage = rememberUpdatedState(onSetLanguage)
    // Remembered with no keys, so one delegate lasts for the composable's lifetime. It writes
    // isEmpty before forwarding, so the row hides even if the caller ignores the flag.
    val delegate = remember { BlazeMakerDelegate (
        onEmptyData = {
            isEmpty.value = it
            currentOnEmptyData.value(it)
        },
        onSetLanguage = { currentOnSetLanguage.value() }
    ) }

    // Keyed on wscTags: a new tag list builds a new handler with the current layout, style and
    // data source, but it reuses the same widgetId and delegate, because both are remembered
    // without keys.
    val widgetMomentsStateHandler = remember(wscTags) { BlazeComposeWidgetMomentsStateHandler(
        widgetId = widgetId,
        widgetLayout = widgetLayout,
        playerStyle = playerStyle,
        dataSourceType = dataSourceType,
        widgetDelegate = delegate
    ) }

    // isEmpty starts false, so the row shows until the first load completes; while it is true
    // nothing is emitted and the row takes no space.
    if (!isEmpty.value) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // heightIn keeps the row at least 250 dp tall, including while it loads.
            BlazeComposeMomentsWidgetRowView(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 250.dp),
                stateHandler = widgetMomentsStateHandler
            )
        }
    }
}

/**
 * [HorizontalMoments] in the form the player page calls it: [clickCelebration] hears each report
 * of the row's data (as the team overview's toggle does through onEmptyData).
 */
@Composable
fun HorizontalMoments(
    wstItems: List<String>,
    clickCelebration: () -> Unit,
    onSetLanguage: () -> Unit
) = HorizontalMoments(wscTags = wstItems, onEmptyData = { clickCelebration() }, onSetLanguage = onSetLanguage)
