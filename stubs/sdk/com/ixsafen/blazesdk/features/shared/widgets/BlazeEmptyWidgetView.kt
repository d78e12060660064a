// Stands in for the stories SDK's widget views (com.ixsafen.blazesdk, not served here): loads the
// widget once per handler and shows its (always empty) content as an empty box.
package com.ixsafen.blazesdk.features.shared.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

@Composable
internal fun BlazeEmptyWidgetView(modifier: Modifier, stateHandler: BlazeWidgetStateHandler) {
    LaunchedEffect(stateHandler) { stateHandler.load() }
    Box(modifier)
}
