/*
 * Renders a profile drawer with Compose. When account settings are given, it stacks a header built
 * from those settings, an optional purchases section, an optional configuration section and a
 * logout row in one column. Menu items are split by their config kind, so each section gets only
 * its own items. All user actions leave through the callback parameters, and no state is kept
 * here.
 */
package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.model.AccountSettings
import app.content.IconResourceUtils
import app.login.ConfigKind
import app.login.MenuItem
import app.mapper3.containsKind
import app.theme.AppTheme
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.colors.profile.ProfileColor

/**
 * Full-width row for logging out. The clickable modifier comes before the padding, so the padded
 * area is also part of the tap target.
 */
@Composable
fun LogoutProfile(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick.invoke()
            }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon resource is looked up by name together with the current icon theme type each
        // time this composes, so it follows theme changes.
        Icon(
            painter = painterResource(IconResourceUtils.getIconResourceId("logout", AppTheme.iconTheme.type)),
            contentDescription = "logout",
            modifier = Modifier.size(16.dp),
            tint = LocalContentColor.current
        )

        // ProfileColor.colors.textColor must be non-null here, because a null value throws during
        // composition.
        Text(
            text = stringResource(R.string.logout),
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 13.5.dp
            ),
            color = ProfileColor.colors.textColor!!,
            style = AppTheme.typography.body
        )
    }
}


/**
 * Composes nothing when accountSettings is null, which is its default, so callers must pass it for
 * anything to show.
 */
@Composable
fun ProfileDrawer(
    onClickEditProfile: () -> Unit,
    onClickRalriVel: () -> Unit,
    onClickFoodAndBeverage: () -> Unit,
    onClickInterests: () -> Unit,
    onClickFavourites: () -> Unit,
    onClickConsents: () -> Unit,
    onClickAccount: () -> Unit,
    onClickManageMyAccount: (String) -> Unit,
    onOpenDialogClicked: () -> Unit,
    modifier: Modifier,
    accountSettings: AccountSettings? = null,
    loginType: String,
    isLoggedIn: Boolean,
    isAccountEnabled: Boolean,
    profileOptions: List<MenuItem>,
    profileUrlMyAccount: String,
    purchasesUrl : String?,
    ticketsUrl : String?,
    ordersUrl : String?,
    historyUrl : String?,
    isShoppingEnabled: Boolean
) {

    if (accountSettings != null) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            // The header receives the settings, the login type and the login state, and it raises
            // onClickEditProfile when used.
            EventText.display(
                settings = accountSettings,
                loginType = loginType,
                isLoggedIn = isLoggedIn,
                callback = onClickEditProfile)

            // Each spacer adds a 16dp top gap whether or not the following section is shown. If
            // both sections are hidden, the three spacers still leave 48dp between the header and
            // the logout row.
            Spacer(modifier = Modifier.padding(top = 16.dp))

            // The section shows only when containsKind reports SHOPPING items. The filter below
            // then passes just those items on: for example, two SHOPPING and three CONFIG items
            // give this section two.
            if (containsKind(ConfigKind.SHOPPING, profileOptions)) {
                Text(
                    text = stringResource(R.string.up_purchases),
                    modifier = Modifier.padding(
                        horizontal = AppTheme.spacing.horizontal,
                        vertical = AppTheme.spacing.vertical
                    ),
                    color = LocalContentColor.current,
                    style = AppTheme.typography.subtitle
                )

                val shoppingItems = profileOptions.filter { it.configKind() == ConfigKind.SHOPPING }

                // A plain Modifier is passed, so the drawer's own modifier applies only to the
                // outer column and not to this section.
                ShoppingOptionsProfile(
                    onClickRalriVel = onClickRalriVel,
                    onClickFoodAndBeverage = onClickFoodAndBeverage,
                    profileOptions = shoppingItems,
                    heading = purchasesUrl,
                    subheading = ticketsUrl,
                    ralriVelTitle =  ordersUrl,
                    shoppingTitle = historyUrl,
                    enabled =  isShoppingEnabled,
                    modifier = Modifier
                )
            }

            Spacer(modifier = Modifier.padding(top = 16.dp))

            if (containsKind(ConfigKind.CONFIG, profileOptions)) {
                Text(
                    text = stringResource(R.string.up_configuration),
                    modifier = Modifier.padding(
                        horizontal = AppTheme.spacing.horizontal,
                        vertical = AppTheme.spacing.vertical
                    ),
                    color = LocalContentColor.current,
                    style = AppTheme.typography.subtitle
                )

                val configItems = profileOptions.filter { it.configKind() == ConfigKind.CONFIG }
                // The configuration section always gets isRalriVelVisible as true, while
                // favourites and interests depend on isAccountEnabled.
                optionsProfile(
                    onClickRalriVel = onClickRalriVel,
                    isRalriVelVisible = true,
                    onClickFavourites = onClickFavourites,
                    onClickInterests = onClickInterests,
                    onClickConsents = onClickConsents,
                    onClickAccount = onClickAccount,
                    onClickManageMyAccount = onClickManageMyAccount,
                    profileOptions = configItems,
                    modifier = Modifier,
                    showFavouritesAndInterests = isAccountEnabled,
                    profileUrlMyAccount = profileUrlMyAccount
                )
            }

            Spacer(modifier = Modifier.padding(top = 16.dp))

            // Tapping the row only calls onOpenDialogClicked; nothing in this function logs out
            // directly.
            LogoutProfile(onClick = onOpenDialogClicked)
        }
    }
}
