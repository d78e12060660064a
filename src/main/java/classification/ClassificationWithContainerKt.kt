/*
 * Shows the classification entries as a horizontal lazy row of container-styled items. Once
 * composed, it animates the row toward the entry whose team id matches teamId. The click callback
 * is passed unchanged to every item. The scroll offset is computed from the screen width and
 * density at composition time.
 */
package classification

import classification.ClassificationInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import app.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun ClassificationWithContainer(
    classificationInfo: ClassificationInfo,
    teamId: String,
    onClickTeamStatSingle: (String?, String?, String) -> Unit,
) {
    val classificationItems = classificationInfo.data
    val lazyListScroll = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Offset in pixels: screen width in dp divided by 1.4, times density. For example, 360 dp at
    // density 2.0 gives 257.14 × 2 ≈ 514 px, which is passed negated to the scroll.
    val widthItemGround = (screenWidthDp / 1.4 * LocalDensity.current.density).toInt()

    LazyRow(
        state = lazyListScroll,
        contentPadding = PaddingValues(
            horizontal = AppTheme.dimens.horizontalPadding,
        ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
        reverseLayout = false
    ) {
        items(classificationItems.size) { index ->
            val item = classificationItems[index]
            ClassificationItemWithContainer(
                classificationItem = item, teamId = teamId, onClickTeamStatSingle = onClickTeamStatSingle
            )
        }
    }
    // Scroll the selected team into view, shifted back by part of the screen width
    LaunchedEffect("scroll") {
        // The constant key makes this run once when first composed, so later changes to teamId or
        // to the data do not scroll the row again.
        scope.launch {
            if (classificationItems.isNotEmpty()) {
                // A result of -1 means no entry has the selected team, and then the row stays
                // where it is.
                val indexItem = classificationItems.indexOfFirst { it.team.id == teamId }
                if (indexItem != -1) lazyListScroll.animateScrollToItem(indexItem, -widthItemGround)
            }
        }
    }
}
