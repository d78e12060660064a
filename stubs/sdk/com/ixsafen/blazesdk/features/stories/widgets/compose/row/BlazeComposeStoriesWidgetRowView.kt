// Stands in for the stories SDK's stories row (com.ixsafen.blazesdk, not served here): see
// BlazeWidgetItemsView.
package com.ixsafen.blazesdk.features.stories.widgets.compose.row

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixsafen.blazesdk.features.shared.widgets.BlazeWidgetItemsView
import com.ixsafen.blazesdk.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler

@Composable
fun BlazeComposeStoriesWidgetRowView(modifier: Modifier = Modifier, stateHandler: BlazeComposeWidgetStoriesStateHandler) =
    BlazeWidgetItemsView(modifier, stateHandler)
