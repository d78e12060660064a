/*
 * Shows a one-line section title above a horizontally scrolling row of the stadium's special
 * events, with one SpecialEventItem per event. Every item gets the same width limit and the same
 * click callback. The width limit is worked out once from the screen width. A single event gets a
 * wider share so it nearly fills the row.
 */
package layout.specialevents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.theme.AppTheme
import app.stadium.model.StadiumData
import app.stadium.model.SpecialEvent as StadiumEvent

@Composable
fun SpecialEvents(
    stadiumData: StadiumData,
    specialEventsTitle: String,
    onClick: (StadiumEvent)-> Unit,
) {

    val events = stadiumData.events
    // The result is each item's maximum width in dp as a Float, not the screen width. For example,
    // a 400dp screen gives 320f with three events and 368f with one.
    val screenWidth = LocalConfiguration.current.screenWidthDp.let {
        it * (if( events.size==1) 0.92f else 0.8f)
    }

    Column(
        modifier = Modifier.padding(bottom=24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // section title
        Text(
            text = specialEventsTitle.ifEmpty {
                // An empty title falls back to the common string resource. Any other title is
                // shown as given and cut with an ellipsis.
                stringResource(id = R.string.special_events)
            },
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTheme.typography.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.small)
        )

        // Small padding at both ends of the row and the same small gap between items.
        LazyRow(contentPadding = PaddingValues(horizontal = AppTheme.dimens.small),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.small)
        ){
            // No key is given, so items are tracked by their position in the list.
            items(events) { event->
                SpecialEventItem(
                    data = event,
                    maxWidth = screenWidth,
                    onClick = onClick
                )
            }
        }

    }
}
