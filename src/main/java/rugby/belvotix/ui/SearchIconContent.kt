/*
 * Draws the top bar's search icon and reads the view model's filter state each time it recomposes.
 * The icon gets a rounded, highlighted background while the filters are shown. While they are
 * hidden, a small dot in the top-end corner marks a name filter of three or more characters.
 */
package rugby.belvotix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.theme.AppTheme
import app.ui.colors.TopBarColor

@Composable
fun SearchIconContent(viewModel: GarlaTraViewModel) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Reading getFiltersVisible here reads filtersVisible.value, a Compose state, so toggling
        // it recomposes the icon with the new background.
        val backgroundColor =
            if (viewModel.getFiltersVisible()) searchBackgroundColor() else Color.Transparent
        // The !! throws a NullPointerException if the top bar colors define no icon color.
        val iconTint = TopBarColor.colors.iconColor!!
        val searchIcon = painterResource(
            IconResourceUtils.getIconResourceId(
                "search",
                AppTheme.current.iconType
            )
        )
        Icon(
            painter = searchIcon,
            contentDescription = "Search",
            modifier = Modifier
                .clip(RoundedCornerShape(AppTheme.current.shapes.medium))
                .background(backgroundColor)
                .padding(10.dp)
                .size(20.dp)
                .align(Alignment.Center),
            tint = iconTint
        )

        // Three characters is the same threshold setNameQuery uses, so typing "ab" shows no dot
        // and "abc" does. The dot is drawn only while the filters are hidden.
        if (viewModel.getFilters().nameFilter.length >= 3 && !viewModel.getFiltersVisible()) {
            Box(
                modifier = Modifier
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors().filterIndicator().color)
                    .align(Alignment.TopEnd)
            )
        }
    }
}
