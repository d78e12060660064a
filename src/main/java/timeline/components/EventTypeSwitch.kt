/*
 * Renders the header for the match events list: a title on the left and, on the right, an order
 * label followed by a switch, with a hairline divider below. The switch holds no state of its own.
 * It shows the checked value passed in and reports each toggle through onCheckedChange, so the
 * caller must keep the state and recompose with the new value.
 */
package timeline.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.consent2.AppSwitch
import app.ui.components.DividerColors
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme

@Composable
fun EventTypeSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            top = Theme.spacings.size10,
            bottom = Theme.spacings.size40
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 here against 0.8 on the trailing group splits the row's width W as W/1.8
            // (about 56%) for the title and about 44% for the group.
            Text(
                text = stringResource(R.string.match_events),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = Theme.spacings.size60,
                        bottom = Theme.spacings.size40
                    ),
                color = Theme.colors.textPrimary,
                style = Theme.typography.matchEventsStyle
            )
            Row(
                modifier = Modifier.weight(0.8f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // As the only weighted child, this label gets whatever width is left in the group
                // after the spacer and the switch are measured.
                Text(
                    text = stringResource(R.string.rugby_events_order),
                    modifier = Modifier
                        .weight(1f)
                        .padding(Theme.spacings.size40),
                    color = Theme.colors.textPrimary,
                    style = Theme.typography.orderStyle
                )
                // A fixed 8 dp gap rather than a theme spacing.
                Spacer(modifier = Modifier.width(8.dp))
                // The thumb and track take palette colours only in the checked state. The lambda
                // passes the new value through unchanged.
                AppSwitch(
                    checked = checked,
                    checkedThumbColor = Theme.colors.palette.main,
                    checkedTrackColor = Theme.colors.palette.tertiary,
                    onCheckedChange = { onCheckedChange(it) }
                )
            }
        }
        // Dp.Hairline draws a one-pixel line at any screen density.
        HorizontalDivider(
            thickness = Dp.Hairline,
            color = DividerColors.color()
        )
    }
}
