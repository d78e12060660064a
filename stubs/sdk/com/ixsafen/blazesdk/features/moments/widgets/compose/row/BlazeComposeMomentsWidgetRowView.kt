// Stands in for the stories SDK's moments row (com.ixsafen.blazesdk, not served here): see
// BlazeWidgetItemsView.
package com.ixsafen.blazesdk.features.moments.widgets.compose.row

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixsafen.blazesdk.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.blazesdk.features.shared.widgets.BlazeWidgetItemsView

@Composable
fun BlazeComposeMomentsWidgetRowView(modifier: Modifier = Modifier, stateHandler: BlazeComposeWidgetMomentsStateHandler) =
    BlazeWidgetItemsView(modifier, stateHandler)
