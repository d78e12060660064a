/*
 * Draws one tappable card of the next-events row as a fixed-width column. At the top, the event's
 * month abbreviation and day sit over a calendar graphic. Below come the title and, when present,
 * the type. The date texts come from the NextEvent mapper extensions, and a tap passes the same
 * event object back to the caller.
 */
package labels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.mappers2.AppMappers.toDayOfMonth
import app.mappers2.AppMappers.toMonthAbbreviation
import app.matchinfo.labels.CalendarItemB
import app.theme.AppTheme
import events.NextEvent

/**
 * Card of the row layout (variant B) of the next-events module: the date tag with month and day,
 * then the title and the event type. A tap hands the event to [onSelectionEventClick].
 */
@Composable
fun SelectionEventItem(nextEvent: NextEvent, onSelectionEventClick: (NextEvent) -> Unit) {
    // The 160 dp width and the theme's end padding keep each card the same size and spaced from
    // the next one. The semantics block gives the card a fixed content description.
    Column(
        modifier = Modifier
            .width(160.dp)
            .padding(end = AppTheme.spacing.contentPadding)
            .clickable { onSelectionEventClick(nextEvent) }
            .semantics { contentDescription = "selectionEventBTag" },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box stacks the month and day texts over CalendarItemB, starting 12 dp in from its
        // left edge.
        Box(contentAlignment = Alignment.CenterStart) {
            CalendarItemB()
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = nextEvent.toMonthAbbreviation(), style = AppTheme.typography.caption)
                Text(text = nextEvent.toDayOfMonth(), style = AppTheme.typography.title)
            }
        }
        // The title may wrap, but it stops after two lines.
        Text(text = nextEvent.title, style = AppTheme.typography.title, maxLines = 2)
        // An empty type drops the caption entirely instead of leaving a blank line.
        if (nextEvent.type.isNotEmpty()) {
            Text(text = nextEvent.type, style = AppTheme.typography.caption, maxLines = 1)
        }
    }
}
