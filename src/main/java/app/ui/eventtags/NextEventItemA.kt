/*
 * Renders one upcoming event as a full-width clickable card: a date icon built from the event's
 * day and month, then a column with an optional time line, the title and an optional type line.
 * Tapping anywhere on the card hands the same NextEvent back through onEventClick. The corner
 * radius comes from LocalBrandConfig, the card and time colors from LocalNextEventsColors, and the
 * border from the theme. Each text line is capped at one line, and each carries its own semantics
 * properties.
 */
package app.ui.eventtags

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.theme.AppColors
import app.colors.LocalNextEventsColors
import app.mappers2.AppMappers.toDayOfMonth
import app.mappers2.AppMappers.toMonthAbbreviation
import events.NextEvent
import app.theme.AppTheme
import app.theme.LocalBrandConfig
import app.ui.components.CustomCard
import com.google.android.gms.common.api.l_2

@Composable
fun NextEventItem(
    nextEvent: NextEvent,
    onEventClick: (NextEvent) -> Unit
) {
    val objectStyle = LocalBrandConfig.current
    // Rebuilt on each recomposition from the brand radius, so a changed brand config reshapes the
    // card.
    val customShape = RoundedCornerShape(objectStyle.radius.card())
    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEventClick(nextEvent) }
            .semantics { contentDescription = "cardEventATag" },
        colors = CardDefaults.cardColors(containerColor = LocalNextEventsColors.current.cardBackground!!),
        shape = customShape,
        border = BorderStroke(1.dp, AppTheme.colors.border.primary)
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.spacing.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            EventIcons.EventIcon(
                dayOfMonth = nextEvent.toDayOfMonth(),
                abbreviation = nextEvent.toMonthAbbreviation()
            )
            // The gap between icon and text is this spacer plus the column's horizontal
            // contentPadding, so changing either one widens or narrows it.
            Spacer(modifier = Modifier.width(AppTheme.spacing.iconGap))

            Column(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.contentPadding),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The time line is skipped only when both hour and timestamp are empty; in that
                // case the title becomes the first line of the column.
                if (nextEvent.hour.isNotEmpty() || nextEvent.timestamp.isNotEmpty()) {
                    val hora = nextEvent.hour
                    val timestamp = nextEvent.timestamp

                    // Falls back to the timestamp when no hour is set
                    val horaAPintar =
                        if (hora.isNotEmpty()) l_2.n(hora)
                        else l_2.n(timestamp)

                    // When both values are set, hour wins; for example, an empty hour with a
                    // non-empty timestamp still draws a line, built from the timestamp.
                    Text(
                        text = horaAPintar,
                        color = LocalNextEventsColors.current.text!!,
                        style = AppTheme.typography.caption,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(vertical = AppTheme.spacing.lineGap)
                            .semantics(properties = HourEventTagSemantics)
                    )
                }

                // The title is always drawn, even when it is empty, so every card has at least
                // this line.
                Text(
                    text = nextEvent.title,
                    color = AppColors.nextEvents.text!!,
                    style = AppTheme.typography.title,
                    maxLines = 1,
                    modifier = Modifier
                        .padding(vertical = AppTheme.spacing.lineGap)
                        .semantics(properties = TitleEventTagSemantics)
                )

                // The type line appears only for a non-empty type; otherwise the column ends at
                // the title.
                if (nextEvent.type.isNotEmpty()) {
                    Text(
                        text = nextEvent.type,
                        color = AppColors.nextEvents.text!!,
                        style = AppTheme.typography.caption,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(vertical = AppTheme.spacing.lineGap)
                            .semantics(properties = TypeEventTagSemantics)
                    )
                }
            }
        }
    }
}
