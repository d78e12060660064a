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
import scrollbar.CarouselScrollInspectorInfo
import scrollbar.CarouselScrollModifier
import scrollbar.CarouselScrollState

internal object ScrollbarCarouselLambda {
    /**
     * The inspector info is only built when debug inspector info is enabled, so normal runs skip
     * that allocation. One saved scroll state drives the whole column, starting at offset 0.
     */
    val instance: @Composable () -> Unit = {
        // Carousel scroll state, kept across recreation
        val scrollState = rememberSaveable(saver = CarouselScrollState.Saver) { CarouselScrollState(0) }
        val preview = Modifier.composed(
            inspectorInfo = if (isDebugInspectorInfoEnabled) CarouselScrollInspectorInfo(null, scrollState, false, true) else NoInspectorInfo,
            factory = CarouselScrollModifier(null, scrollState, false, true)
        )

        Column(
            modifier = preview,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the module key and the event and change handlers differ between the three
            // lists. Config and metadata come from the same sample builders.
            RugbyListPlayersScreen(
                module = ModulePreviews.sampleModule("a"),
                config = PageConfigSamples.createFootballPlayersSample(),
                metadataCollection = listOf(MetadataCollectionPreviews.sampleMetadataCollection()),
                eventConsumer = NoOpEventHandler.instance,
                changeAction = EventText.instance
            )
            RugbyListPlayersScreen(
                module = ModulePreviews.sampleModule("b"),
                config = PageConfigSamples.createFootballPlayersSample(),
                metadataCollection = listOf(MetadataCollectionPreviews.sampleMetadataCollection()),
                eventConsumer = EditionViewModel.instance,
                changeAction = NoOpAction2.Instance
            )
            RugbyListPlayersScreen(
                module = ModulePreviews.sampleModule("c"),
                config = PageConfigSamples.createFootballPlayersSample(),
                metadataCollection = listOf(MetadataCollectionPreviews.sampleMetadataCollection()),
                eventConsumer = IgnoreEventConsumerTwo.Instance,
                changeAction = EmptyAction.instance
            )
        }
    }
}
