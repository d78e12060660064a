/*
 * Shows a vertically scrolling column that stacks three player list screens. Each list is built
 * from sample module, page config and metadata data, and every player click goes to
 * IgnoreEventConsumerTwo. The scroll offset is stored through rememberSaveable with the
 * ScrollState saver, so the saved position is restored in place of the initial 0.
 */
package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import app.domain.grid.MetadataCollection.MetadataCollectionPreviews
import app.domain.grid.Module.ModulePreviews
import app.domain.grid.PageConfig.PageConfigSamples
import app.rugby.playerlist.RugbyListPlayersScreen
import androidx.compose.foundation.ScrollState as CarouselScrollState
import androidx.compose.foundation.verticalScroll

internal object ScrollbarCarouselLambda {
    val instance: @Composable () -> Unit = {
        // Carousel scroll state, kept across recreation
        val scrollState = rememberSaveable(saver = CarouselScrollState.Saver) { CarouselScrollState(0) }
        val preview = Modifier.verticalScroll(scrollState)

        Column(
            modifier = preview,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The three lists differ only in the key passed to sampleModule ("a", "b", "c") and in
            // the empty-state handler. A fresh sample page config and metadata list is built for
            // each one.
            RugbyListPlayersScreen(
                module = ModulePreviews.sampleModule("a"),
                pageConfig = PageConfigSamples.createFootballPlayersSample(),
                metadataCollections = listOf(MetadataCollectionPreviews.sampleMetadataCollection()),
                onPlayerClick = IgnoreEventConsumerTwo,
                onEmptyStateClick = NoOpAction2
            )
            RugbyListPlayersScreen(
                module = ModulePreviews.sampleModule("b"),
                pageConfig = PageConfigSamples.createFootballPlayersSample(),
                metadataCollections = listOf(MetadataCollectionPreviews.sampleMetadataCollection()),
                onPlayerClick = IgnoreEventConsumerTwo,
                onEmptyStateClick = NoOpAction2
            )
            // Unlike the first two lists, this one uses EmptyAction.instance instead of
            // NoOpAction2 for empty-state clicks.
            RugbyListPlayersScreen(
                module = ModulePreviews.sampleModule("c"),
                pageConfig = PageConfigSamples.createFootballPlayersSample(),
                metadataCollections = listOf(MetadataCollectionPreviews.sampleMetadataCollection()),
                onPlayerClick = IgnoreEventConsumerTwo,
                onEmptyStateClick = EmptyAction.instance
            )
        }
    }
}
