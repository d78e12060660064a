/*
 * Shows a horizontally centered row with a brand-specific calendar icon followed by the match date
 * in the short day-month style. Spacing, typography and both colors come from AppTheme and
 * AppColors.current, so the row follows whichever theme and brand are active.
 */
package app.ui.gamedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.mapping3.DateFormatStyle
import app.domain.match.MatchDetail
import app.mapping3.DateUtils
import app.theme.AppTheme
import app.theme.AppColors

@Composable
fun ShowGameDateWithIcon(match: MatchDetail) {
    Row(
        modifier = Modifier
            .padding(top = AppTheme.spacing.sectionGap)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val brandConfig = AppTheme.brand
        // The icon drawable is looked up by the name calendar in the brand's icon set, so each
        // brand can supply its own artwork.
        val calendarIconRes = IconResourceUtils.getIconResourceId("calendar", brandConfig.iconSet)

        // Padding is applied after size, so the iconGap is taken out of the 18 dp box rather than
        // added beside it, and the drawn icon is smaller than 18 dp. calendarIconColor must be
        // non-null, because the !! throws otherwise.
        Icon(
            painter = painterResource(id = calendarIconRes),
            contentDescription = "Calendar",
            modifier = Modifier
                .size(18.dp)
                .padding(end = AppTheme.spacing.iconGap),
            tint = AppColors.current.calendarIconColor!!
        )

        val formattedDate = DateUtils.formatDateStyled(match.date, DateFormatStyle.SHORT_DAY_MONTH)
        // dateTextColor must also be set in AppColors.current, since it is forced with !! just
        // like the icon tint.
        textTemplatePeltaVio(
            text = formattedDate,
            style = AppTheme.typography.dateLabel,
            color = AppColors.current.dateTextColor!!,
            textAlign = TextAlign.Center
        )
    }
}
