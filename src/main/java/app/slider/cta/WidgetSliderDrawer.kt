/*
 * Shows a horizontal carousel of mixed content items inside a module header/footer, with a page
 * indicator underneath that advances the carousel. One pager state drives three things: the page
 * count, the scale and fade of each page as it scrolls, and the indicator's selected position.
 * Each page picks its drawer by the item's runtime type and passes clicks to the matching
 * callback. When the indicator reports it has finished, a coroutine scrolls to the next page,
 * wrapping from the last page back to page 0.
 */
package app.slider.cta

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue
import app.content.model.Gallery
import app.content.model.Video
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.slider.SliderGalleryDrawer
import app.slider.SliderNewsDrawer
import app.slider.SliderVideoDrawer
import app.slider.variants.SliderAppVariant
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.IndicatorsB
import app.ui.components.indicators.ProvideIndicatorsColors
import app.ui.components.indicators.SliderKind
import components.header.moduleHeaderFooter
import news.News

/**
 * An item that is not News, Gallery or Video matches no branch of the type dispatch, so its page
 * draws no content.
 */
@Composable
fun WidgetSliderDrawer(
    items: List<Any>,
    sliderVariant: SliderAppVariant,
    enabled: Boolean,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderActionClick: (PageRef) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onVideoClick: (Video) -> Unit,
    onNewsClick: (News) -> Unit
) {
    // This scope belongs to the composition, so scroll animations launched from the indicator are
    // cancelled when this composable leaves.
    val scope = rememberCoroutineScope()
    // The page count lambda reads items.size each time it is asked, so a new list length changes
    // the page count. The pager starts on page 0.
    val state = rememberPagerState(0, pageCount = { items.size })
    val headerEnabled = remember { mutableStateOf(true) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        moduleHeaderFooter(
            moduleHeaderModel,
            onHeaderActionClick, headerEnabled.value, gridConfig = gridConfig
        ) {

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {

                // The start and end padding of size70 lets the neighbouring pages show at the
                // edges. With beyondViewportPageCount 0, no pages outside the visible area are
                // kept composed.
                HorizontalPager(
                    state = state,
                    modifier = Modifier,
                    contentPadding = PaddingValues(
                        start = AppTheme.spacings.size70,
                        top = AppTheme.spacings.size20,
                        bottom = AppTheme.spacings.size40,
                        end = AppTheme.spacings.size70,
                    ),
                    beyondViewportPageCount = 0,
                    pageSpacing = 0.dp,
                    verticalAlignment = Alignment.Bottom,
                    reverseLayout = false,
                    key = null,
                ) { page ->

                    val mod = Modifier.graphicsLayer {
                        // Distance of this page from the current scroll position, measured in
                        // pages. For example, with currentPage 2 and offset fraction 0.3, page 3
                        // gives (2 - 3) + 0.3 = -0.7, so the distance is 0.7.
                        val pageOffset =
                            ((state.currentPage - page) + state.currentPageOffsetFraction).absoluteValue
                        // The distance is clamped to 1 and halved, so the fraction only drops to
                        // 0.5. The scale therefore stays between 1 and 0.925. At distance 0.7 the
                        // fraction is 0.65, which gives a scale of 0.9475.
                        val scaleFactorXY = androidx.compose.ui.util.lerp(
                            start = .85f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f) / 2
                        )

                        // Alpha uses the full clamped distance, so it falls from 1 to 0.5. At
                        // distance 0.7 the fraction is 0.3, which gives an alpha of 0.65.
                        val alphaFactorXY = androidx.compose.ui.util.lerp(
                            start = .5f,
                            stop = 1f,
                            fraction = 1f - pageOffset.coerceIn(0f, 1f)
                        )


                        scaleX = scaleFactorXY
                        scaleY = scaleFactorXY

                        alpha = alphaFactorXY
                    }

                    when (val item = items[page]) {
                        is News -> SliderNewsDrawer(
                            item,
                            modifier = mod,
                            sliderVariant = sliderVariant,
                            selected = enabled,
                            width = page,
                            height = state.currentPage,
                            onClick = { onNewsClick(it) },
                        )

                        is Gallery -> SliderGalleryDrawer(
                            item,
                            modifier = mod,
                            sliderVariant = sliderVariant,
                            selected = enabled,
                            width = page,
                            height = state.currentPage,
                            onClick = { onGalleryClick(it) },
                        )


                        is Video -> SliderVideoDrawer(
                            video = item,
                            modifier = mod,
                            sliderVariant = sliderVariant,
                            selected = enabled,
                            width = page,
                            height = state.currentPage,
                            onClick = { onVideoClick(it) },
                        )
                    }
                }
            }

            ProvideIndicatorsColors(
                colors = AppTheme.colorsOverrides,
                kind = SliderKind.SLIDER,
            ) {
                // The selected index is sent as currentPage plus one, so page 0 is shown as 1.
                IndicatorsB(
                    count = items.size,
                    selectedIndex = state.currentPage + 1,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = MakerTheme.LocalSpacings.current.size40),
                    onFinished = {
                        scope.launch {
                            // On the last page the carousel wraps to the first. For example, with
                            // 5 items, page 4 scrolls to page 0, and any other page moves forward
                            // by one.
                            if (state.currentPage == items.size - 1) {
                                state.animateScrollToPage(0)
                            } else {
                                // The current page is read before the suspending scroll starts, so
                                // the target is based on the page shown when the indicator
                                // finished.
                                val myPage = state.currentPage
                                state.animateScrollToPage(myPage + 1)
                            }
                        }
                    }
                )
            }
        }
    }
}
