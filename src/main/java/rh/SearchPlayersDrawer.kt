/*
 * Renders the players section of search results as a header plus a two-column grid of clickable
 * player cards. SearchPlayersDrawer takes its data from one of two sources chosen by the paging
 * flag: when it is true the grid reads the already-built searchGroup, and when it is false it
 * reads pagingData collected into LazyPagingItems. Each card comes from DisplayPlayerSearch, which
 * stacks ShowTopView's image over ShowBottomView's name strip, and PagedPlayerItem adapts one
 * paged element to that card. Card taps and the header's see-all action go straight to the
 * callbacks the caller passes in.
 */
package rh

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.search.SearchColorsProvider.colors as searchColors
import app.content.model.WallpaperSize as ImageSize
import com.weldaria.maker.common.R
import app.theme.AppTheme
import app.format.resolveImageUrlForSize
import app.content.getPlaceholderPlayerByTheme
import search.SearchElement
import search.tabs.SearchGroup
import search.tabs.SearchSectionHeader
import kotlinx.coroutines.flow.Flow
import coil.compose.AsyncImage as NetworkImage
import matchsummary.PlayerSearchItem
import app.ui.components.CustomCard
import app.ui.components.ProgressBarModule

/**
 * Builds one fixed-size card. Modifier order matters: the horizontal padding sits outside the 156
 * by 200 dp box, and clickable comes after the size, so only that box and not the padding reacts
 * to taps.
 */
@Composable
fun DisplayPlayerSearch(playersSearch: PlayerSearchItem, onElementClick: (PlayerSearchItem) -> Unit) {
    val shape = RoundedCornerShape(AppTheme.objectStyle.corners.card)
    val horizontalPadding = AppTheme.dimens.small
    val modifier = Modifier
        .padding(horizontal = horizontalPadding, vertical = 0.dp)
        .width(156.dp)
        .height(200.dp)
    CustomCard(
        modifier = modifier.clickable { onElementClick(playersSearch) },
        shape = shape,
        elevated = true,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShowTopView(playersSearch)
            ShowBottomView(playersSearch = playersSearch)
        }
    }
}

@Composable
fun SearchPlayersDrawer(
    pagingData: Flow<PagingData<SearchElement>>? = null,
    predictions: Boolean = true,
    searchGroup: SearchGroup<PlayerSearchItem>?,
    paging: Boolean = false,
    onClickSeeAll: () -> Unit,
    onElementClick: (PlayerSearchItem) -> Unit
) {
    // Stays null when no flow is passed, so both paged branches below need a non-null check before
    // they read items or load state.
    val lazyPagingItems: LazyPagingItems<SearchElement>? = pagingData?.collectAsLazyPagingItems()

    // The height comes from the screen's dp height, which gives the lazy grids inside the Column a
    // bounded height.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .height(LocalConfiguration.current.screenHeightDp.dp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Branches are tried in order and the first match wins. For example, with paging false,
        // zero items and a refresh still Loading, the second branch fails on the count and the
        // third shows the spinner.
        when {
            // The header shows searchGroup.count, while the grid below draws
            // searchGroup.items.size cards, so the two numbers can differ.
            paging && searchGroup != null && searchGroup.count > 0 -> {
                SearchSectionHeader(
                    stringResource(R.string.players),
                    searchGroup.count,
                    predictions,
                    onClickSeeAll
                )
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(AppTheme.dimens.small),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.medium)
                ) {
                    // With a null key, items are identified by position, and a span of 1 puts each
                    // card in one of the two fixed columns.
                    items(
                        count = searchGroup.items.size,
                        key = null,
                        span = { GridItemSpan(1) }
                    ) { index ->
                        DisplayPlayerSearch(
                            searchGroup.items[index], onElementClick
                        )
                    }
                }
            }

            // itemCount is the number of items loaded so far, so both the header count and the
            // grid grow as more pages arrive.
            !paging && lazyPagingItems != null && lazyPagingItems.itemCount > 0 -> {
                SearchSectionHeader(
                    stringResource(R.string.players),
                    lazyPagingItems.itemCount,
                    predictions,
                    onClickSeeAll
                )

                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(AppTheme.dimens.small),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.medium)
                ) {
                    // Each cell reads lazyPagingItems[index] through PagedPlayerItem; that read
                    // tells Paging which position is on screen, which is what lets it load the
                    // next pages while the user scrolls.
                    items(
                        count = lazyPagingItems.itemCount,
                        key = null,
                        span = { GridItemSpan(1) }
                    ) { index ->
                        PagedPlayerItem(
                            lazyPagingItems, index, onElementClick
                        )
                    }
                }
            }

            // Reached only while the paged list is still empty; during the initial refresh a
            // progress bar takes the place of the header.
            !paging && lazyPagingItems != null && lazyPagingItems.loadState.refresh is LoadState.Loading -> {
                ProgressBarModule()
            }

            else -> {
                // Covers every other case, such as a null or empty group, a null flow or a
                // finished load with no results, so the header still appears. For example, paging
                // true with a null searchGroup gives a count of 0.
                SearchSectionHeader(
                    sectionTitle = stringResource(R.string.players),
                    groupCount = if (paging) searchGroup?.count ?: 0 else lazyPagingItems?.itemCount ?: 0,
                    isExpanded = predictions,
                    onClickSeeAll = onClickSeeAll
                )
            }
        }
    }
}

/**
 * Draws the 42 dp name strip under the image. The text colour is forced non-null, so the colour
 * provider must supply one or this throws.
 */
@Composable
fun ShowBottomView(
    playersSearch: PlayerSearchItem
) {
    val modifier = Modifier
        .height(42.dp)
    val backgroundColor = searchColors.bottomBackground
    val modifierB = modifier.background(backgroundColor)
    Box(
        modifier = modifierB,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty nickname falls back to the player's name.
            Text(
                text = playersSearch.nickname.ifEmpty { playersSearch.name },
                color = searchColors.text!!,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = AppTheme.typography.label
            )
        }
    }
}

/**
 * Draws the 156 dp tall image area across the card's width. The background colour fills this area
 * behind the image.
 */
@Composable
fun ShowTopView(
    playersSearch: PlayerSearchItem
) {
    val modifier = Modifier
        .fillMaxWidth()
        .height(156.dp)
    val backgroundColor = searchColors.topBackground
    val modifierB = modifier.background(backgroundColor)
    Box(
        modifier = modifierB,
        contentAlignment = Alignment.TopStart,
    ) {
        // Asks for the LARGE image size and uses the same theme-based placeholder both while
        // loading and when loading fails. The content description is always the name, even when
        // the strip shows the nickname.
        NetworkImage(
            model = resolveImageUrlForSize(playersSearch.imageUrl, ImageSize.LARGE),
            contentDescription = playersSearch.name,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(getPlaceholderPlayerByTheme()),
            error = painterResource(getPlaceholderPlayerByTheme()),
        )
    }
}

/** The player card at [index] of the paged results, once its page has loaded. */
@Composable
fun PagedPlayerItem(items: LazyPagingItems<SearchElement>, index: Int, onElementClick: (PlayerSearchItem) -> Unit) {
    (items[index] as? PlayerSearchItem)?.let { DisplayPlayerSearch(it, onElementClick) }
}
