/*
 * Draws a horizontal carousel of call-to-action cards inside a module header, with a page
 * indicator row beneath it. One pager state drives both parts: each page's scale and fade come
 * from its distance to the scroll position, and the indicator reads the current page and scrolls
 * the pager on when it reports finishing. Card clicks go straight to the caller's onCTAClick.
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
import androidx.compose.ui.util.lerp
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import analytics.AnalyticsTracker
import app.content2.CustomCollectionCTA
import app.ui.components.IndicatorsB
import app.ui.components.indicators.ProvideIndicatorsColors
import app.slider.SliderCTADrawer
import app.ui.components.indicators.SliderKind
import app.theme.AppTheme
import app.theme.LocalSpacings
import components.header.moduleHeaderFooter
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

@Composable
fun widgetSliderCtaDrawer(
    telemetry: AnalyticsTracker,
    screenName: String,
    items: List<CustomCollectionCTA>,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    onHeaderActionClick: (PageRef) -> Unit,
    onCTAClick: (CustomCollectionCTA) -> Unit,
) {
    // Scope bound to this composable, used to run the suspending page scroll from the indicator's
    // plain callback.
    val scope = rememberCoroutineScope()
    // Shared by the pager and the indicator row, so both follow the same current page.
    val pagerState = rememberPagerState(pageCount = { items.size })
    val isVisible = remember { mutableStateOf(true) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The pager and indicators form the header's content; showContent comes from isVisible,
        // which starts true.
        moduleHeaderFooter(
            model = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            showContent = isVisible.value,
            gridConfig = gridConfig,
        ) {
            val spacings = AppTheme.spacings
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Horizontal content padding lets neighbouring pages show at the sides, where the
                // transform below draws them shrunk and faded.
                HorizontalPager(
                    state = pagerState,
                    contentPadding =
                        PaddingValues(
                            horizontal = spacings.size70,
                            vertical = spacings.size40,
                        ),
                    verticalAlignment = Alignment.Bottom,
                ) { page ->
                    val modifier =
                        Modifier.graphicsLayer {
                            // Distance of this page from the scroll position, in pages: with
                            // currentPage 2 scrolled halfway (fraction 0.5), page 3 gets |(2 - 3)
                            // + 0.5| = 0.5.
                            val pageOffset =
                                (
                                    (pagerState.currentPage - page) +
                                        pagerState.currentPageOffsetFraction
                                    ).absoluteValue
                            // Scale goes from 1 for the centred page to 0.925 for pages a full
                            // page or more away, since the fraction never drops below 0.5; offset
                            // 0.5 gives 0.85 + 0.15 × 0.75 = 0.9625.
                            val scaleFactor =
                                lerp(
                                    start = 0.85f,
                                    stop = 1f,
                                    fraction = 1f - pageOffset.coerceIn(0f, 1f) / 2f,
                                )
                            scaleX = scaleFactor
                            scaleY = scaleFactor
                            // Alpha falls faster than scale, from 1 to 0.5 over one page of
                            // distance; offset 0.5 gives 0.75.
                            alpha =
                                lerp(
                                    start = 0.5f,
                                    stop = 1f,
                                    fraction = 1f - pageOffset.coerceIn(0f, 1f),
                                )
                        }

                    // The transform reaches the card through its modifier, so it changes only how
                    // the card is drawn, not its layout.
                    SliderCTADrawer(
                        telemetry,
                        screenName,
                        cta = items[page],
                        modifier = modifier,
                        onCTAClick = { onCTAClick(it) },
                    )
                }
            }
            // Page indicators: a click moves to the next page, wrapping around after the last
            ProvideIndicatorsColors(AppTheme.colorsOverrides, SliderKind.SLIDER) {
                val spacings = LocalSpacings.current
                // selectedIndex is sent as one more than the zero-based pager page, so page 0 is
                // passed as 1.
                IndicatorsB(
                    count = items.size,
                    selectedIndex = pagerState.currentPage + 1,
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                bottom = spacings.size40,
                            ),
                    isHighlighted = true,
                    onFinished = {
                        scope.launch {
                            // On the last page the pager animates back to page 0, otherwise one
                            // page forward, so repeated onFinished calls cycle through every card;
                            // with 3 items, page 2 goes to 0.
                            if (pagerState.currentPage == items.size - 1) {
                                pagerState.animateScrollToPage(0)
                            } else {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    },
                )
            }
        }
    }
}
