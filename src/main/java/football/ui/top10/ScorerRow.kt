/*
 * A RowScope extension, so its text and icon sit side by side in the caller's Row. It only reads
 * the open state; the caller toggles it.
 */
package football.ui.top10

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.theme.AppTheme
import com.weldaria.maker.common.R

/** Label of the ranking's expand button: "see more" with a chevron that turns up while the list is open. */
@Composable
fun RowScope.ScorerRow(open: MutableState<Boolean>) {
    // The label reads "see more" whether the list is open or closed; only the chevron shows the
    // state.
    Text(text = stringResource(R.string.see_more), style = AppTheme.typography.body)
    // The chevron is looked up by name in the current icon set. A 180° turn points it up while
    // open. There is no content description, because the text beside it already labels the button.
    Icon(
        painter = painterResource(IconResourceUtils.getIconResourceId("chevron_down", AppTheme.iconSet)),
        contentDescription = null,
        modifier = Modifier
            .padding(start = 8.dp)
            .size(16.dp)
            .rotate(if (open.value) 180f else 0f)
    )
}
