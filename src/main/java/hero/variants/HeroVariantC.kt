/*
 * Renders the hero items as a horizontal pager 480 dp tall spanning the full width, with page
 * indicators aligned to the bottom centre above it. Every page calls ShowHeroItem with the full
 * list and its own page index, forwarding all callbacks and hero configuration strings untouched.
 * The indicators and the pager share one pager state. The indicators display its current page, and
 * when they call onFinished, a coroutine from the composition's scope scrolls the pager to the
 * next page, or back to the first page after the last one.
 */
package hero.variants

import androidx.compose.foundation.layout.Box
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
import app.config.Config as AppConfig
import app.content.model.Gallery
import app.content.model.HeroCtaItem
import app.content.model.HeroVariant
import app.content.model.Video
import app.hero.HeroItem
import app.hero2.HeroViewModel
import app.hero2.Indicators
import app.hero2.ShowHeroItem
import app.theme.MakerTheme
import kotlinx.coroutines.launch
import app.domain.match.MatchDetail
import news.News
import rugby.RugbyMatch
import app.ui.components.indicators.ProvideIndicatorsColors as ProvideSliderColors
import app.ui.components.indicators.SliderKind

@Composable
fun HeroVariantC(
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
    onBroadcasterClick: (String) -> Unit,
) {
    // This scope is required because animateScrollToPage is a suspend function; it lives as long
    // as this composition, so leaving it cancels a running scroll.
    val pagerScope = rememberCoroutineScope()
    // The page count is supplied as a lambda, so the pager takes its count from items.size instead
    // of a value fixed when the state was created.
    val pagerState = rememberPagerState(
        pageCount = { items.size },
    )

    Box(
        modifier = Modifier.fillMaxWidth().height(480.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Being the Box's first child, the pager sits underneath the indicators composed after it.
        HorizontalPager(
            state = pagerState,
        ) { page ->
            ShowHeroItem(
                items,
                page,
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
                onBroadcasterClick,
            )
        }

        // Indicator colours come from the theme's colour-override local, applied under
        // SliderKind.HERO.
        ProvideSliderColors(
            MakerTheme.LocalColorOverrides.current,
            SliderKind.HERO,
        ) {
            // The selected value is the zero-based currentPage plus one, so page 0 shows as 1 and
            // page 2 of 3 shows as 3.
            Indicators(
                count = items.size,
                selected = pagerState.currentPage + 1,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = MakerTheme.LocalSpacings.current.size10),
                onFinished = {
                    // Advance to the next page, wrapping around to the first one.
                    pagerScope.launch {
                        // With 4 items, the last index is 3: on page 3 the pager animates to page
                        // 0; on pages 0 to 2 it animates to the following page.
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
