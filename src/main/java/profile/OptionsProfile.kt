/*
 * Draws the profile screen's option rows in a top-aligned column, with one row for each supplied
 * menu item that has a branch below. Each row is built with FaqAnswerText from three parts: an
 * icon looked up by a fixed key and the current brand's icon style, a localized label, and a
 * trailing lambda that calls the matching callback. Two inputs gate rows. The manage-account row
 * needs a non-empty URL, and the favourites and interests rows need showFavouritesAndInterests.
 * The consents and delete-account rows are always drawn when their items are present.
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
import app.theme.MakerTheme
import com.weldaria.maker.common.R

/**
 * Holds no state of its own: the caller decides which rows can appear through the contents of
 * profileOptions and handles every action through the callbacks.
 */
@Composable
fun optionsProfile(
    onClickRalriVel: () -> Unit,
    isRalriVelVisible: Boolean,
    onClickFavourites: () -> Unit,
    onClickInterests: () -> Unit,
    onClickConsents: () -> Unit,
    onClickAccount: () -> Unit,
    onClickManageMyAccount: (String) -> Unit,
    profileOptions: List<MenuItem>,
    modifier: Modifier,
    showFavouritesAndInterests: Boolean,
    profileUrlMyAccount: String
) {
    // The sort is stable, so items with equal positions keep their list order, and a duplicated
    // item draws its row twice; valueOf is called with the item's own enum name, so the lookup
    // always finds a constant.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Options are shown in the order given by their menu position
        profileOptions
            .sortedBy { MenuItem.valueOf(it.name).position }
            .forEach { profileOption ->
                when (profileOption.name) {
                    "MANAGE_ACCOUNT" -> {
                        // An empty URL drops the row entirely, so MANAGE_ACCOUNT with
                        // profileUrlMyAccount = "" draws nothing.
                        if (profileUrlMyAccount.isNotEmpty()) {
                            FaqAnswerText(
                                iconId = IconResourceUtils.getIconResourceId(
                                    "account",
                                    MakerTheme.LocalBrandConfig.current.iconStyle
                                ),
                                text = stringResource(R.string.manage_my_account),
                                enabled = true
                            ) {
                                // The callback receives the same URL that made the row visible.
                                onClickManageMyAccount(profileUrlMyAccount)
                            }
                        }
                    }
                    "FAVOURITES" -> {
                        // The same flag gates FAVOURITES and INTEREST, so these two rows appear or
                        // disappear together.
                        if (showFavouritesAndInterests) {
                            FaqAnswerText(
                                iconId = IconResourceUtils.getIconResourceId(
                                    "heart",
                                    MakerTheme.LocalBrandConfig.current.iconStyle
                                ),
                                text = stringResource(R.string.favourites),
                                enabled = true
                            ) {
                                onClickFavourites()
                            }
                        }
                    }
                    "INTEREST" -> {
                        if (showFavouritesAndInterests) {
                            FaqAnswerText(
                                iconId = IconResourceUtils.getIconResourceId(
                                    "star",
                                    MakerTheme.LocalBrandConfig.current.iconStyle
                                ),
                                text = stringResource(R.string.interests),
                                enabled = true
                            ) {
                                onClickInterests()
                            }
                        }
                    }

                    "CONSENTS" -> {
                        // An item whose name has no branch in this when, including any MenuItem
                        // constant not listed here, falls through and draws nothing.
                        FaqAnswerText(
                            iconId = IconResourceUtils.getIconResourceId(
                                "check_box",
                                MakerTheme.LocalBrandConfig.current.iconStyle
                            ),
                            text = stringResource(R.string.consents),
                            enabled = true
                        ) {
                            onClickConsents()
                        }
                    }

                    "ACCOUNT" -> {
                        // The ACCOUNT item is shown as account deletion, with the delete icon and
                        // the delete_account label, while MANAGE_ACCOUNT is the entry that passes
                        // on the URL.
                        FaqAnswerText(
                            iconId = IconResourceUtils.getIconResourceId(
                                "delete",
                                MakerTheme.LocalBrandConfig.current.iconStyle
                            ),
                            text = stringResource(R.string.delete_account),
                            enabled = true
                        ) {
                            onClickAccount()
                        }
                    }
                }
            }
    }
}
