// Stands in for the stories SDK's widget state (com.ixsafen.blazesdk, not served here): loads the
// widget's stories or moments from the service stand-in (BlazeService), reports the outcome to the
// delegate, and opens the player on an item.
package com.ixsafen.blazesdk.features.shared.widgets

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity
import com.ixsafen.blazesdk.features.shared.players.BlazePlayerActivity
import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity
import com.ixsafen.blazesdk.shared.BlazeService
import com.ixsafen.blazesdk.shared.BlazeWidgetItem
import com.ixsafen.blazesdk.shared.exceptions.BlazeException
import com.ixsafen.blazesdk.shared.results.BlazeResult
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BlazeWidgetStateHandler internal constructor(
    val widgetId: String,
    val widgetLayout: BlazeWidgetLayout,
    val dataSourceType: BlazeDataSourceType,
    val widgetDelegate: BlazeWidgetDelegate?,
    private val playerType: BlazePlayerType,
) {
    /** The items of the last load: none before it and after a failed one. */
    var items: List<BlazeWidgetItem> by mutableStateOf(emptyList())
        private set

    /** How many items the widget holds. */
    val itemsCount: Int get() = items.size

    /** Loads the widget's items and reports the outcome to the delegate. */
    suspend fun load() {
        widgetDelegate?.onDataLoadStarted(playerType, widgetId)
        val labels = (dataSourceType as BlazeDataSourceType.Labels).labels.mustIncludeLabels
        val result = runCatching { withContext(Dispatchers.IO) { BlazeService.fetch(playerType, labels) } }
        items = result.getOrDefault(emptyList())
        widgetDelegate?.onDataLoadComplete(
            playerType, widgetId, itemsCount,
            result.fold({ BlazeResult.Success(Unit) }, { BlazeResult.Error(BlazeException.RequestFailedException(it.message)) }),
        )
    }

    /** Opens the player on [item]; the delegate hears it appear, and dismissed when the player closes. */
    fun open(context: Context, item: BlazeWidgetItem) {
        widgetDelegate?.onItemClicked(widgetId, item.id, item.title)
        val player = if (playerType == BlazePlayerType.STORIES) StoriesActivity::class.java else MomentsActivity::class.java
        BlazePlayerActivity.sources[widgetId] = { widgetDelegate?.onPlayerDidDismiss(playerType, widgetId) }
        context.startActivity(
            Intent(context, player)
                .putExtra(BlazePlayerActivity.WIDGET_ID, widgetId)
                .putExtra(BlazePlayerActivity.TITLE, item.title)
                .putExtra(BlazePlayerActivity.PAGES, item.pages.toTypedArray())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
        widgetDelegate?.onPlayerDidAppear(playerType, widgetId)
    }
}
