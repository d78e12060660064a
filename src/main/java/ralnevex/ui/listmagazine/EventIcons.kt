/*
 * Renders category chips in a horizontal lazy row, with the selection kept as an index in
 * remembered local state. Each tap goes to analytics first and then to the caller.
 */
package ralnevex.ui.listmagazine

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.content.model.CategoryModel
import app.theme.AppTheme
import tracking.Destination

/** The magazine screen's category row. */
object EventIcons {
    /**
     * One chip per category, the first selected at start; tapping one selects it, tracks the
     * category and hands its id to [onCategorySelected].
     */
    @Composable
    fun CategoryRow(categories: List<CategoryModel>, telemetry: AnalyticsTracker, onCategorySelected: (String) -> Unit) {
        // The index survives recomposition but is not tied to the list, so if categories shrink
        // below it, no chip shows as selected.
        val selected = remember { mutableStateOf(0) }
        LazyRow(
            contentPadding = PaddingValues(horizontal = AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            items(categories.size) { index ->
                val category = categories[index]
                // Inside onClick the order is select, track, then notify, so the chip is
                // highlighted even if the caller's handler does nothing.
                FilterChip(
                    selected = selected.value == index,
                    onClick = {
                        selected.value = index
                        telemetry.track(AnalyticsEventBuilder(Destination.MAGAZINES_CATEGORY).build(category.name, ""), null)
                        onCategorySelected(category.id)
                    },
                    label = { Text(category.name) },
                )
            }
        }
    }
}
