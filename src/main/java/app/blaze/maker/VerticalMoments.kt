/*
 * Shows a two-column vertical moments grid filtered by the given tags, or an empty view when there
 * are no tags or the widget reports no content. A state handler is built from layout, player style
 * and a label data source. A delegate passes the widget's empty-data signal back into local state,
 * which swaps the grid for the empty view.
 */
package app.blaze.maker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.error.EmptyView
import app.mappers3.ModelMappers
import app.theme.LocalSpacings
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridView
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

@Composable
fun VerticalMoments(wscTags: List<String>, onSetLanguage: () -> Unit) {
    // Set only by the delegate's empty-data callback; while it is true, the grid is replaced by
    // EmptyView.
    var showEmptyState by remember { mutableStateOf(false) }

    if (wscTags.isEmpty()) {
        EmptyView()
        return
    }

    // Remembered without keys, so the identifier stays the same across recompositions, even when
    // the tags change and the handler is rebuilt.
    val widgetIdentifier = remember {
        "moments-widget-grid-compose - ${
            ModelMappers.randomAlphanumeric(16)
        }"
    }

    val layout = BlazeWidgetLayout.Presets.MomentsWidget.Grid.twoColumnsVerticalRectangles
    val style = BlazeMomentsPlayerStyle.base()
    val dataSource = BlazeDataSourceType.Labels(
        BlazeWidgetLabel.mustInclude(*toWidgetLabels(wscTags).toTypedArray())
    )
    val noContentAction = remember { { isEmpty: Boolean -> showEmptyState = isEmpty } }
    val changeLanguageAction = remember(onSetLanguage) { { onSetLanguage() } }
    // Rebuilt only when the tags or the language callback change; layout, style and data source
    // from other recompositions are used only when it is rebuilt.
    val handler = remember(wscTags, changeLanguageAction) {
        BlazeComposeWidgetMomentsStateHandler(
            widgetId = widgetIdentifier,
            widgetLayout = layout,
            playerStyle = style,
            dataSourceType = dataSource,
            widgetDelegate = BlazeMakerDelegate(onEmptyData = noContentAction, onSetLanguage = changeLanguageAction)
        )
    }

    if (!showEmptyState) Column(
        modifier = Modifier
            .padding(vertical = LocalSpacings.current.size40)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BlazeComposeMomentsWidgetGridView(
            modifier = Modifier
                .fillMaxWidth(),
            stateHandler = handler
        )
    }
    else EmptyView()
}
