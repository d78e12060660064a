/*
 * Shows the classification entries as a horizontal lazy row of container-less items, drawing a
 * thin vertical divider before most entries. It then animates the row toward the entry whose team
 * id matches teamId. Text colour for dividers and items comes from the grid configuration's
 * TEXT_STRONG entry, and the click callback is passed unchanged to every item. The scroll runs
 * once after first composition, with a pixel offset derived from screen width and density.
 */
package classification

import classification.ClassificationInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.domain.grid.GridConfig
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import kotlinx.coroutines.launch

@Composable
fun ClassificationWithoutContainer(
    classificationInfo: ClassificationInfo,
    teamId: String,
    gridConfig: GridConfig,
    onClickTeamStatSingle: (String?, String?, String) -> Unit,
) {
    val classificationItems = classificationInfo.data

    val lazyListScroll = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Same pixel offset as the container variant: 360 dp at density 3.0 gives 360 / 1.4 × 3 ≈ 771
    // px.
    val widthItemGround = (screenWidthDp / 1.4 * LocalDensity.current.density).toInt()

    LazyRow(
        state = lazyListScroll, contentPadding = PaddingValues(
            horizontal = AppTheme.dimens.horizontalPadding
        ), horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing), reverseLayout = false
    ) {
        items(classificationItems.size) { index ->
            val item = classificationItems[index]
            val isTheTeam = item.team.id == teamId
            // First and last are found by equality with the list's ends, so only the entries at
            // those positions, or entries equal to them, skip the divider.
            val isFirstTeam = classificationItems.first() == item
            val isLastTeam = classificationItems.last() == item
            // True only for the entry directly after the selected team. If the selected team sits
            // at index 2, the item at index 3 matches. A missing selected team, or one in last
            // position, gives false, which also keeps pos + 1 inside the list.
            val nextIsWinner = classificationItems.indexOfFirst { it.team.id == teamId }
                .let { pos ->
                    return@let if (pos < 0 || pos >= classificationItems.lastIndex) false
                    else classificationItems[pos + 1].team.id == item.team.id
                }
            // No divider at the selected team, right after it, or at either end of the list
            if (!isTheTeam && !isFirstTeam && !isLastTeam && !nextIsWinner) {
                // The divider is 1 dp wide and as tall as 40% of the screen width, e.g. 144 dp on
                // a 360 dp screen. Its colour falls back to the design system's strong text colour
                // when the grid gives none.
                Box(
                    Modifier
                        .width(1.dp)
                        .background(
                            color = ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG")
                                ?: LocalDesignSystem.current.colors.textStrong()
                        )
                        .height(
                            LocalConfiguration.current.screenWidthDp.dp * 0.4f,
                        )
                )
                // Padding on an unsized spacer leaves 8 dp on each side, a 16 dp gap between the
                // divider and the item.
                Spacer(Modifier.padding(horizontal = 8.dp))
            }
            // The item gets the resolved colour directly, without the divider's fallback.
            ClassificationItemWithoutContainer(
                classificationItem = item, teamId = teamId, color = ColorContrast.resolveTextColor(gridConfig, "TEXT_STRONG"), onClickTeamStatSingle = onClickTeamStatSingle
            )
        }
    }
    // Scroll the selected team into view, shifted back by part of the screen width
    LaunchedEffect("scroll") {
        scope.launch {
            if (classificationItems.isNotEmpty()) {
                val indexItem = classificationItems.indexOfFirst { it.team.id == teamId }
                if (indexItem != -1) lazyListScroll.animateScrollToItem(indexItem, -widthItemGround)
            }
        }
    }
}
