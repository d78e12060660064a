/*
 * Shows hero items in a 540dp-tall column, with a horizontal pager above a strip of page
 * indicators that drives auto-advance. The pager's page count comes from items.size. Each page
 * hands the whole list, its index and every callback and config value to ShowHeroItem. The
 * indicator strip gets colour overrides from the composition and the current page counted from
 * one. When it calls onFinished, a coroutine animates the pager one page forward, wrapping back to
 * the first page after the last.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.IndicatorsB
import app.config.Config as AppConfig
import app.content.model.Gallery
import app.content.model.HeroCtaItem
import app.content.model.HeroVariant
import app.content.model.Video
import app.hero.HeroItem
import app.hero2.HeroViewModel
import app.hero2.ShowHeroItem
import app.ui.components.indicators.ProvideIndicatorsColors
import app.ui.components.indicators.SliderKind
import kotlinx.coroutines.launch
import app.domain.match.MatchDetail
import news.News
import rugby.RugbyMatch
import app.theme.LocalColorOverrides

@Composable
fun HeroVariantB(
    items: List<HeroItem>,
    onVideoClick: (Video) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onCTAClick: (HeroCtaItem) -> Unit,
    onMatchClick: (MatchDetail) -> Unit,
    onMatchRugbyClick: (RugbyMatch) -> Unit,
    onStadiumClick: (String) -> Unit,
    heroVariant: HeroVariant,
    config: AppConfig,
    heroViewModel: HeroViewModel,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onBroadcasterClick: (String) -> Unit
) {
    // The scope belongs to this composition, so a page animation still running is cancelled when
    // the hero leaves it; onFinished needs this scope because animateScrollToPage suspends.
    val coroutineScope = rememberCoroutineScope()
    // The pager reads the count lambda again when needed, so the page count follows a change in
    // the list's size.
    val pagerState = rememberPagerState { items.size }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(540.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the pager all the height that is left after the indicators and their
        // 32dp of vertical padding.
        Box(modifier = Modifier.weight(1f).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            HorizontalPager(state = pagerState) { index ->
                ShowHeroItem(
                    items,
                    index,
                    onVideoClick,
                    onGalleryClick,
                    onNewsClick,
                    onCTAClick,
                    onMatchClick,
                    onMatchRugbyClick,
                    onStadiumClick,
                    heroVariant,
                    config,
                    heroViewModel,
                    heroConfigContentDirection,
                    heroConfigContentAlignment,
                    heroConfigFontSize,
                    onBroadcasterClick
                )
            }
        }

        val colors = LocalColorOverrides.current
        ProvideIndicatorsColors(colors, SliderKind.HERO) {
            // selectedIndex counts from one, so page 0 is passed as 1 and the last page of a
            // three-item list is passed as 3.
            IndicatorsB(
                count = items.size,
                selectedIndex = pagerState.currentPage+1,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp, bottom = 16.dp),
                onFinished = {
                    // Wraps around to the first page after the last one
                    coroutineScope.launch {
                        // With three items, page 2 is the last, so the pager goes back to page 0,
                        // while from page 0 or 1 it moves one page ahead.
                        if (pagerState.currentPage == items.size - 1) {
                            pagerState.animateScrollToPage(0)
                        } else {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                }
            )
        }
    }


}
