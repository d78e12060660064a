/*
 * Holds the dividers the two tab rows pass in, each a HorizontalDivider coloured by the local tab
 * dividerColor.
 */
package maker.common.tabs

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import theme.PreviewTabRow

val firstDividerLambda: @Composable() () -> Unit = {
			HorizontalDivider(
				color = PreviewTabRow.LocalTabsColor.current.dividerColor!!,
            )
		}

val secondDividerLambda: @Composable() () -> Unit = {
			HorizontalDivider(
				color = PreviewTabRow.LocalTabsColor.current.dividerColor!!,
            )
		}
