/*
 * Draws a placeholder row for when there are no upcoming events: a date icon showing today's day
 * of the month, next to a one-line message. The caller's message is shown unless it is empty, in
 * which case a string resource is used instead. Semantics content descriptions tag the row and the
 * message text so each can be found on its own.
 */
package app.ui.eventtags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.colors.LocalNextEventsColors
import app.theme.AppTheme
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.common.R
import java.util.Calendar

@Composable
fun EmptyEventItem(emptyMessage: String) {
    Row(
        modifier = Modifier
            .padding(AppTheme.spacing.contentPadding)
            .semantics { contentDescription = "emptyEventATag" },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Read from the device's default calendar on each recomposition and turned into an
        // unpadded number, so the 5th gives "5", not "05".
        val dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        EventIcons.EventIcon(
            dayOfMonth = dayOfMonth,
            abbreviation = l_2.k()
        )
        Spacer(modifier = Modifier.width(AppTheme.spacing.contentPadding))

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Only an exactly empty string falls back to the resource; a message of spaces such as
            // "   " is shown as given.
            val emptyText = emptyMessage.ifEmpty { stringResource(R.string.next_events_empty_text) }
            Text(
                text = emptyText,
                color = LocalNextEventsColors.current.emptyTitle!!,
                style = AppTheme.typography.body,
                modifier = Modifier
                    .padding(end = AppTheme.spacing.endGap)
                    .semantics { contentDescription = "emptyEventTitleATag" }
            )
        }
    }
}
