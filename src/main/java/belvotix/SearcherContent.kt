package belvotix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.theme.AppTheme
import app.ui.colors.TopBarColor

/**
 * This composable renders the magnifying glass icon in the search button:
 * - Highlights the button when search is active
 * - Shows a small indicator if there is an active text filter
 */
internal class SearcherContent(
    /** Shared ViewModel holding search/filter state */
    private val viewModel: BelvoTixViewModel
) {

    /**
     * Reads searchVisible and the filters state, both Compose state, so this icon recomposes
     * whenever search is toggled or the name filter changes.
     */
    @Composable
    operator fun invoke() {
        // Container Box filling the parent
        Box(modifier = Modifier.fillMaxSize()) {

            // Define shape for highlight background
            val cornerRadius = RoundedCornerShape(
                AppTheme.current().a.e()
            )

            // Highlight background when search is active
            val highlightColor = if (viewModel.isSearchVisible())
                // The highlight shows only while the search bar is visible; otherwise the
                // background is transparent and the padded area takes the parent's colour.
                Color(androidx.appcompat.widget.a_2.a(currentComposer, 0).toULong())
            else
                Color.Transparent

            // Search icon inside Box
            Icon(
                painter = painterResource(
                    IconResourceUtils.getIconResourceId(
                        "search",
                        AppTheme.iconSet
                    )
                ),
                contentDescription = "Search",
                modifier = Modifier
                    .clip(cornerRadius)
                    .background(highlightColor)
                    .padding(10.dp)
                    .size(20.dp)
                    .align(Alignment.Center),
                tint = TopBarColor.colors.iconColor!!
            )

            // If search text length ≥ 3 AND not currently visible,
            // render a small dot to indicate an active filter.
            if (
                viewModel.getFiltersState().nameFilter.length >= 3 &&
                !viewModel.isSearchVisible()
            ) {
                // This dot shows only when the search bar is hidden and a name filter of at least
                // 3 characters is set, matching the threshold in updateNameFilter. With "abc"
                // typed and search closed, the dot shows; with "ab" it never does. It is aligned
                // to the top-end corner of the full-size Box.
                Box(
                    modifier = Modifier
                        .size(7.dp)
                        .clip(CircleShape)
                        .background(
                            AppTheme.colors.primary
                        )
                        .align(Alignment.TopEnd)
                )
            }
        }
    }
}
