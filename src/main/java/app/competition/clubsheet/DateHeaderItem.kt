package app.competition.clubsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.content.ColorContrast
import app.domain.grid.GridConfig
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppTheme

/**
 * [previousDate] is the date of the row before this one in the list, so whether a header appears
 * does not depend on the order rows are composed in.
 */
internal class DateHeaderItem(
    private val row: BaseViewModelModule.MatchweekRow,
    private val previousDate: String?,
    private val theme: GridConfig
) {
    @Composable
    fun LazyItemScope.Content() {
        val date = row.date
        // Only the first row of each date shows the date header
        if (date != previousDate) {
            // Dates A, A, B get headers only above the first A and above B; the first row, with no
            // previous date, always gets one.
            Spacer(Modifier.height(AppTheme.spacings.size60))
            Text(
                text = DateUtils.formatWithStyle(
                    dateString = date,
                    style = DateFormatStyle.FULL_DATE
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacings.size40),
                color = ColorContrast.resolveTextColor(theme, "TEXT_STRONG")
                    ?: LocalContentColor.current,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodyMedium
            )
        }
    }
}
