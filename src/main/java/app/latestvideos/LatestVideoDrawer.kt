/*
 * Draws the latest-videos module inside moduleHeaderFooter and picks its body from the view
 * model's UiState. A successful non-empty list goes to ShowVideos inside a ModuleContainer. An
 * empty list, or a failure whose message equals the latest-videos empty-list message, shows the
 * optional empty state, or hides the header if there is none. Any other failure turns on the
 * footer. The remembered showHeader and showFooter flags are written from inside the content
 * lambda and read back into showContent. ShowVideos lays out one video as a padded full-width row
 * and several as a horizontally scrolling LazyRow.
 */
package app.latestvideos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.async.Async
import app.content.ColorContrast
import app.content.model.Video
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.errors.EmptyListMessage
import app.module.ModuleContainer
import app.domain.grid.ModuleType
import app.state.Placeholder
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.ProgressBar
import app.latestvideos.LatestVideosViewModel.UiState
import app.videolist.VideoListCardGroup
import components.header.moduleHeaderFooter

@Composable
fun LatestVideoDrawer(
    videosVariant: VideoListCardGroup,
    themeConfig: GridConfig? = null,
    uiState: UiState?,
    moduleHeaderModel: ModuleHeaderModel,
    isPlayerInstalled: Boolean,
    isErrorOrEmptyModule: (placeholder: Placeholder?) -> Unit,
    onHeaderActonClick: (search: PageRef?) -> Unit,
    onVideoClick: (video: Video) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {

    // Both flags are remembered across recompositions and nothing here resets them, so once the
    // header is hidden or the footer shown, it stays that way while this composable remains in the
    // composition.
    var showHeader = remember { mutableStateOf(true) }
    var showFooter = remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val moduleEmptyState = emptyState
        val config = themeConfig
        // showContent is true only while the header flag is on and the footer flag is off, so
        // either change switches it off.
        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = { pageRef ->
                onHeaderActonClick(pageRef)
            },
            showContent = showHeader.value && !showFooter.value,
            onPlaceholderChange = { placeholder ->
                isErrorOrEmptyModule(placeholder)
            },
            gridConfig = config,
        ) {
            val state = uiState
            // A null uiState emits nothing inside the wrapper, not even the progress bar.
            state?.let {
                val onEmptyClick = onEmptyStateClick
                when (state.videos) {
                    is Async.Success -> {
                        val videos = (state.videos as Async.Success).value
                        // A null list inside a Success draws nothing for the videos, and only the
                        // loading check below still runs.
                        if (videos != null) {
                            if (videos.isEmpty()) {
                                // Records whether EmptyStateContent was emitted, since the let
                                // block is skipped when no empty state was supplied.
                                var shownEmptyState : Unit? = null
                                moduleEmptyState?.let {
                                    EmptyStateContent(
                                        it,
                                        onEmptyClick
                                    )
                                    shownEmptyState = Unit
                                }
                                // Without an empty state to show, the header is hidden too
                                if (shownEmptyState == null) {
                                    showHeader.value = false
                                }
                            } else {
                                // The divider appears only for variant B, and the label colour is
                                // resolved from the grid config with the TEXT_STRONG token.
                                ModuleContainer(
                                    colorOverrides  = MakerTheme.LocalColorOverrides.current,
                                    moduleType = ModuleType.MODULELATESTVIDEOS,
                                    labelColor = ColorContrast.resolveTextColor(config,"TEXT_STRONG"),
                                    content = {
                                        ShowVideos(videos, videosVariant, isPlayerInstalled, onVideoClick)
                                    },
                                    hasDivider = videosVariant == VideoListCardGroup.B
                                )
                            }
                        }
                    }
                    is Async.Failure -> {
                        // An empty result can also arrive as a failure: when its message matches
                        // the latest-videos empty-list message, it takes the same path as an empty
                        // Success list.
                        if ((state.videos as Async.Failure).error.message ==
                            EmptyListMessage.LATEST_VIDEOS.message
                        ) {
                            var shownEmptyState : Unit? = null
                            moduleEmptyState?.let {
                                EmptyStateContent(
                                    it,
                                    onEmptyClick
                                )
                                shownEmptyState = Unit
                            }
                            if (shownEmptyState == null) {
                                showHeader.value = false
                            }
                        } else {
                            // Any other failure shows the footer
                            showFooter.value = true
                        }
                    }
                }
                // Checked after the when, so the progress bar can be drawn below videos, below an
                // empty state, or alone.
                if (it.loading) {
                    ProgressBar()
                }
            }
        }
    }
}

@Composable
fun ShowVideos(it: List<Video>, videoVariant: VideoListCardGroup, isPlayerInstalled: Boolean, onVideoClick: (video: Video) -> Unit) {
    // From LatestVideoDrawer this only receives non-empty lists, so the else branch covers two or
    // more videos; an empty list passed directly would give an empty LazyRow.
    if (it.size == 1) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimens.spacingSmall
            )
            .semantics(mergeDescendants = false, properties = OneItemTagSemantics)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingSmall),
            verticalAlignment = Alignment.Top
        ) {
            // The third argument is true here and false in the LazyRow, the only difference
            // between the two VideoItem calls.
            VideoItem(it[0], videoVariant, true,isPlayerInstalled, onVideoClick)
        }
    } else {
        val contentPadding = PaddingValues(horizontal = AppTheme.dimens.spacingLarge)
        val horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingLarge)
        // Every listed variant maps to 320.dp, so the row height is the same whichever card group
        // is used.
        val contentHeight = when (videoVariant) {
            VideoListCardGroup.B -> 320.dp
            VideoListCardGroup.A -> 320.dp
            VideoListCardGroup.E -> 320.dp
        }
        LazyRow(
            modifier = Modifier
                .height(contentHeight)
                .semantics(mergeDescendants = false, properties = MoreItemsTagSemantics),
            contentPadding = contentPadding,
            horizontalArrangement = horizontalArrangement,
        ) {
            // With a null key, items are identified by position, and the null contentType puts
            // every item in one reuse category.
            items(
                items = it,
                key = null,
                contentType = { null }
            ) { item ->
                VideoItem(item, videoVariant, false, isPlayerInstalled, onVideoClick)
            }
        }
    }
}
