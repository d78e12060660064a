/*
 * Draws a tab row bound to a pager. CategorizedTabRow picks either a scrollable or a fixed
 * Material 3 row. Both variants take the selected index from pagerState.currentPage and colour the
 * container, indicator and divider from PreviewTabRow.LocalTabsColor. Both render the caller's
 * tabs inside the row.
 */
package maker.common.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.PreviewTabRow

@Composable
fun CategorizedTabRow(
	pagerState: PagerState,
	scrollable: Boolean = true,
	color: Color? = null,
	content: @Composable() () -> Unit,
) {
	// scrollable defaults to true. color reaches only the scrollable variant, so the fixed row
	// always uses the local indicator color.
	if (scrollable) {
		MakerScrollableTabRow(content, pagerState, color)
	} else {
		MakerTabRow(content, pagerState)
	}
}

@Composable
fun MakerScrollableTabRow(
	content: @Composable() () -> Unit,
	pagerState: PagerState,
	color: Color? = null
) {
	ScrollableTabRow(
		selectedTabIndex = pagerState.currentPage,
		containerColor = PreviewTabRow.LocalTabsColor.current.containerColor!!,
		indicator = { tabPositions ->

			if (tabPositions.isNotEmpty()) {
				TabRowDefaults.SecondaryIndicator(
					modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
					height = 2.dp,
					color = color ?: PreviewTabRow.LocalTabsColor.current.indicatorColor!!
				)
			}
		},
		divider = firstDividerLambda,
		tabs = { content() }
	)
}


@Composable
fun MakerTabRow(
	content: @Composable() () -> Unit,
	pagerState: PagerState
) {
	TabRow(
		selectedTabIndex = pagerState.currentPage,
		containerColor = PreviewTabRow.LocalTabsColor.current.containerColor!!,
		indicator = { tabPositions ->
			if (tabPositions.isNotEmpty()) {
				TabRowDefaults.SecondaryIndicator(
					modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
					height = 2.dp,
					color = PreviewTabRow.LocalTabsColor.current.indicatorColor!!
				)
			}
		},
		divider = secondDividerLambda,
		tabs = { content() }
	)
}
