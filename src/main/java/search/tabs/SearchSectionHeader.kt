/*
 * Lays out a search section's header as one full-width row, with the title and its count at the
 * start and, when shown, a see-all button at the far end, both coloured from SearchColorsProvider.
 */
package search.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.theme.search.SearchColorsProvider
import com.weldaria.maker.common.R

/** A section's title with its result count, and a "see all" button while the section is collapsed into the all tab. */
@Composable
fun SearchSectionHeader(sectionTitle: String, groupCount: Int, isExpanded: Boolean, onClickSeeAll: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count is always shown in brackets, so an empty section reads like "News (0)", and
        // the title colour must be set in SearchColorsProvider.
        Text(text = "$sectionTitle ($groupCount)", style = AppTheme.typography.title, color = SearchColorsProvider.colors.title!!)
        // The button appears only when isExpanded is true and groupCount is at least 1, so a count
        // of 0 hides it.
        if (isExpanded && groupCount > 0) {
            TextButton(onClick = onClickSeeAll) {
                Text(text = stringResource(R.string.see_all), style = AppTheme.typography.label, color = SearchColorsProvider.colors.category!!)
            }
        }
    }
}
