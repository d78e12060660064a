/*
 * Draws a top-aligned column of profile option rows from the given menu items, ordered by the
 * position of the MenuItem constant whose name matches each item, and maps each item's name to an
 * icon, a label and a click action.
 */
package profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.IconResourceUtils
import app.login.MenuItem
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme

@Composable
fun ShoppingOptionsProfile(
    onClickRalriVel: () -> Unit,
    onClickFoodAndBeverage: () -> Unit,
    profileOptions: List<MenuItem>,
    heading: String?,
    subheading: String?,
    ralriVelTitle: String?,
    shoppingTitle: String?,
    enabled: Boolean,
    modifier: Modifier
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // MenuItem.valueOf throws if an item's name is not a MenuItem constant name, so every
        // entry must carry such a name; the sort is stable, so items with equal positions keep
        // their input order.
        profileOptions.sortedBy { MenuItem.valueOf(it.name).position }.forEach {
            // Items are matched by name, so only RALRIVEL and SHOPPING produce a row; any other
            // item is skipped without leaving space.
            when (it.name) {
                "RALRIVEL" -> {
                    // The icon comes from the current theme's icon style, and a click calls
                    // onClickRalriVel.
                    FaqAnswerText(
                        id = IconResourceUtils.getIconResourceId("credit_card", Theme.objectStyle.iconStyle),
                        text = stringResource(id = R.string.digital_pass),
                        media = true,
                        action = { onClickRalriVel() }
                    )
                }

                "SHOPPING" -> {
                    // Shows the shopping_bag icon with the up_purchases label.
                    FaqAnswerText(
                        id = IconResourceUtils.getIconResourceId("shopping_bag", Theme.objectStyle.iconStyle),
                        text = stringResource(id = R.string.up_purchases),
                        media = true,
                        action = {}
                    )
                }

                else -> {}
            }
        }
    }
}
