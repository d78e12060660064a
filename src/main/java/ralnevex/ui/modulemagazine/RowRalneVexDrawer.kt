/*
 * Renders a module of magazine covers as a horizontal pager under a header, where the cover on the
 * pager's current page is enlarged, upright and drawn on top while the others shrink, tilt and
 * shift. RowRalneVexDrawer reads the row's async result into two remembered flags that decide
 * whether the header shows its content, and passes a non-empty magazine list to ShowListMagazines.
 * ShowListMagazines builds the pager and calls DisplayMagazine for each page with the pager's
 * current page, so a page change recomposes each cover toward its new animation targets. An empty
 * list shows the given empty state or clears the success flag, and a failure sets the loading
 * flag, which also hides the content.
 */
package ralnevex.ui.modulemagazine

import android.annotation.SuppressLint
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.async.Async
import app.domain.grid.EmptyStateContent
import app.domain.grid.GridConfig
import app.domain.grid.ModuleEmptyState
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.format.resolveImageUrlForSize
import app.magazine.MagazineLink
import app.state.Placeholder
import app.theme.AppTheme as Theme
import app.theme.colors.ralnevex.RalneVexColor
import app.ui.components.CustomCard
import app.ui.components.ProgressBar
import app.ui.components.ScorerRow
import app.ui.effects.ListSideEffect
import components.header.moduleHeaderFooter
import ralnevex.ui.RalneVexViewModel
import kotlinx.coroutines.launch

/**
 * Draws one magazine cover whose size, tilt, offset, elevation and drawing order depend only on
 * whether pageIndex equals currentPage.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun DisplayMagazine(
    currentPage: Int,
    magazine: MagazineLink,
    modifier: Modifier = Modifier,
    pageIndex: Int,
    onMagazineClick: (MagazineLink) -> Unit,
) {
    // Coroutines started from this scope are cancelled when this cover leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val isSelected = remember { mutableStateOf(false) }
    // Recomputed on every composition from the pager's current page; the remembered holder only
    // carries the value into the launched block below.
    isSelected.value = pageIndex == currentPage
    // animation state
    val rotation = remember { Animatable(0f) }
    val magazineItemZIndex = remember { Animatable(0f) }
    // Covers start at the unselected size of 159 by 267; selection grows each side by 50, to 209
    // by 317.
    val widthDp = remember { Animatable(159f) }
    val heightDp = remember { Animatable(267f) }
    val cardElevation = remember { mutableStateOf(0.dp) }
    val horizontalOffset = remember { mutableStateOf(0.dp) }
    // This block is launched again on every recomposition, and a new animateTo on an Animatable
    // cancels the one still running, so the latest selection state sets the targets.
    coroutineScope.launch {
        if (isSelected.value) {
            // A z-index of 1 against -1 for the others draws the selected cover above neighbours
            // that are pushed into its space.
            launch { magazineItemZIndex.animateTo(1f) }
            launch { widthDp.animateTo(209f) }
            launch { heightDp.animateTo(317f) }
            launch { rotation.animateTo(0f) }
            cardElevation.value = 10.dp
            horizontalOffset.value = 0.dp
        } else {
            launch { magazineItemZIndex.animateTo(-1f) }
            launch { widthDp.animateTo(159f) }
            launch { heightDp.animateTo(267f) }
            launch { rotation.animateTo(10f) }
            cardElevation.value = 0.dp
            horizontalOffset.value = (-12).dp
            // Pages before the current one start a second rotation toward -10 after the 10-degree
            // launch above, and move 55dp right instead of -12dp. For example, with currentPage 3,
            // page 2 targets -10 degrees and 55dp while page 4 keeps 10 degrees and -12dp.
            if (pageIndex < currentPage) {
                launch { rotation.animateTo(-10f) }
                horizontalOffset.value = 55.dp
            }
        }
    }
    val objectStyle = Theme.objectStyle
    // The non-null assertion throws if the theme supplies no card color.
    val bgColorCard = RalneVexColor.ralneVexColors.cardColor!!
    // The outer column follows the animated width, so the pager slot resizes together with the
    // card.
    Column(
        modifier =
            Modifier
                .height(IntrinsicSize.Min)
                .width(widthDp.value.dp)
                .zIndex(magazineItemZIndex.value),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's modifier, which carries the pager's graphics layer, comes first. Offset,
        // rotation and the click handler are added after the size.
        CustomCard(
            modifier =
                modifier
                    .aspectRatio(2f / 3)
                    .height(heightDp.value.dp)
                    .width(widthDp.value.dp)
                    .offset(x = horizontalOffset.value)
                    .rotate(rotation.value)
                    .clickable { onMagazineClick(magazine) },
            colors = CardDefaults.cardColors(containerColor = bgColorCard),
            shape = RoundedCornerShape(objectStyle.medium),
            content = {
                Column(
                    modifier = Modifier.padding(Theme.spacings.size20),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The image has weight 1 and the label row has weight 0.18, so the image gets
                    // about 1 / 1.18, roughly 85 percent, of the card's inner height.
                    ImageLoader.loadGifImage(
                        url =
                            resolveImageUrlForSize(
                                magazine.source,
                                size = WallpaperSize.LARGE,
                            ),
                        modifier =
                            Modifier
                                .weight(1f)
                                .fillMaxSize()
                                .background(Theme.colors.background),
                        contentScale = ContentScale.Crop,
                    )
                    Row(
                        modifier = Modifier.weight(0.18f).fillMaxSize().padding(top = Theme.spacings.size20),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val textColor = RalneVexColor.ralneVexColors.textColor!!

                        // Long labels are cut to one line and end with an ellipsis.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = magazine.label,
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Theme.typography.body,
                        )
                    }
                }
            },
        )
    }
}

// Module row under a header, showing the magazines in a pager
@Composable
fun RowRalneVexDrawer(
    uiState: RalneVexViewModel.UiRowState?,
    moduleHeaderModel: ModuleHeaderModel,
    gridConfig: GridConfig? = null,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onHeaderAction: (PageRef) -> Unit,
    onMagazineClick: (MagazineLink) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
) {
    // Both flags are remembered. A Success result with magazines sets isSuccess back to true, and
    // any Success result sets isLoading back to false.
    val isSuccess = remember { mutableStateOf(true) }
    // Only the Failure branch below sets this to true, and only a Success result sets it back to
    // false, so it hides content on error as well as while loading.
    val isLoading = remember { mutableStateOf(false) }
    val currentResult = uiState?.data
    // Runs before the header reads the flags. A Success with a null value or an empty list leaves
    // isSuccess unchanged.
    if (currentResult is Async.Success) {
        isLoading.value = false
        if (currentResult.value?.data?.isNotEmpty() == true) {
            isSuccess.value = true
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The content is shown only while isSuccess is true and isLoading is false.
        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = onHeaderAction,
            showContent = isSuccess.value && !isLoading.value,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig,
            content = {
                uiState?.let { homeUiState ->
                    when (val magazinesResult = homeUiState.data) {
                        is Async.Success -> {
                            // A Success with a null value renders nothing here.
                            magazinesResult.value?.let { magazines ->
                                if (magazines.data.isNotEmpty()) {
                                    ShowListMagazines(magazines.data, onMagazineClick)
                                } else {
                                    // Without an empty state, the module is marked as not successful
                                    emptyState?.let {
                                        EmptyStateContent(emptyState = it, onEmptyStateClick = onEmptyStateClick)
                                    } ?: run {
                                        // This write happens during composition and causes another
                                        // recomposition in which showContent is false. The flag
                                        // returns to true only when a later Success carries
                                        // magazines.
                                        isSuccess.value = false
                                    }
                                }
                            }
                        }

                        is Async.Failure -> {
                            magazinesResult.value
                            // Setting this to true hides the content until the next Success
                            // result.
                            isLoading.value = true
                        }
                    }

                    // The progress bar is drawn in addition to whatever the result branch
                    // rendered.
                    if (homeUiState.loading) {
                        // If loading state, display progress bar
                        ProgressBar.ProgressBarModule()
                    }
                }
            },
        )
    }
}

/**
 * Shows the magazines as pages, one per list entry, and passes each page's index and the pager's
 * current page to DisplayMagazine.
 */
@Composable
fun ShowListMagazines(
    magazineList: List<MagazineLink>,
    onMagazineClick: (MagazineLink) -> Unit,
) {
    ListSideEffect()
    // The page count is read through a lambda from the list's size. An empty list never reaches
    // this point, because the caller checks it first.
    val pagerState = rememberPagerState(pageCount = { magazineList.size })
    // The 95dp side padding leaves neighbouring covers partly in view. Bottom alignment keeps the
    // 267 and 317 high covers on one baseline.
    HorizontalPager(
        state = pagerState,
        contentPadding =
            PaddingValues(
                horizontal = 95.dp,
                vertical = Theme.spacings.size40,
            ),
        verticalAlignment = Alignment.Bottom,
    ) { page ->
        DisplayMagazine(
            currentPage = pagerState.currentPage,
            magazine = magazineList[page],
            modifier = Modifier.graphicsLayer { ScorerRow(pagerState, page) },
            pageIndex = page,
            onMagazineClick = onMagazineClick,
        )
    }
}
