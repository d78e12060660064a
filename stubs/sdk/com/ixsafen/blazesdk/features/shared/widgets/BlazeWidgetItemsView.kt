// Stands in for the stories SDK's widget views (com.ixsafen.blazesdk, not served here): loads the
// widget once per handler and shows each item's thumbnail and title in a row (or a column for the
// grids); a tap opens the player.
package com.ixsafen.blazesdk.features.shared.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
internal fun BlazeWidgetItemsView(modifier: Modifier, stateHandler: BlazeWidgetStateHandler, vertical: Boolean = false) {
    LaunchedEffect(stateHandler) { stateHandler.load() }
    val context = LocalContext.current
    val items: @Composable () -> Unit = {
        stateHandler.items.forEach { item ->
            Column(Modifier.width(96.dp).clickable { stateHandler.open(context, item) }) {
                AsyncImage(model = item.thumbnail, contentDescription = null, modifier = Modifier.size(96.dp))
                Text(item.title)
            }
        }
    }
    if (vertical) Column(modifier, Arrangement.spacedBy(8.dp)) { items() } else Row(modifier, Arrangement.spacedBy(8.dp)) { items() }
}
