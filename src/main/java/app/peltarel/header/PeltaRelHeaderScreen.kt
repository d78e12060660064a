/*
 * Shows a top bar titled with the page title that, only when the header is expanded and not
 * collapsed, carries one tappable row with the competition name or a header GIF followed by a
 * chevron. Tapping the row hands off to SheetToggleClickAction, which launches a coroutine that
 * reads the bottom sheet's current visibility and passes the opposite value to openBottomSheet.
 * The caller owns both the sheet state and what happens with that boolean.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.peltarel.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.theme.AppTheme
import unnamed.ContentColor
import app.ui.components.AppText
import app.ui.item.MenuItem
import topappbar.RalriVelTopBar

@Composable
fun PeltaRelHeaderScreen(
    isCollapsed: Boolean,
    isExpanded: Boolean,
    pageTitle: String,
    competitionName: String,
    headerImage: String,
    bottomSheetState: SheetState,
    openBottomSheet: (Boolean) -> Unit,
) {
    // Remembered once as false, so the competition name is shown instead of the header image
    val showImage = remember { false }
    // This scope is tied to the composition, so click-launched toggles are cancelled if the screen
    // leaves composition.
    val scope = rememberCoroutineScope()

    // The menu item appears only for isCollapsed false with isExpanded true; every other
    // combination, such as both true, gives an empty list.
    RalriVelTopBar(
        title = pageTitle,
        items = if (!(!isCollapsed && isExpanded)) emptyList() else listOf(
            MenuItem.ContentMenuItem(
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(
                                onClick = SheetToggleClickAction(scope, bottomSheetState, openBottomSheet)
                            ),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The spacer has no weight, so its fixed medium padding is taken first and
                        // the weighted children share the rest.
                        Spacer(Modifier.padding(AppTheme.spacing.medium))
                        if (showImage) {
                            // The GIF is fitted into a 16:9 box sized from its 0.8 weight share of
                            // the row.
                            ImageLoader.loadGifImage(
                                url = headerImage,
                                modifier = Modifier.weight(0.8f).aspectRatio(16f / 9f).align(Alignment.CenterVertically),
                                contentScale = ContentScale.Fit,
                            )
                        } else {
                            // Weights 0.8 and 0.2 split the remaining width four to one, for
                            // example 200dp gives 160dp of text and 40dp for the chevron.
                            AppText(
                                Modifier.weight(0.8f),
                                competitionName,
                                style = AppTheme.typography.subtitle,
                                color = ContentColor(),
                            )
                        }
                        // The drawable is looked up by name in the current theme's icon set, and
                        // the same name doubles as the content description.
                        Icon(
                            painterResource(IconResourceUtils.getIconResourceId("chevron_down", AppTheme.iconSet)),
                            "chevron_down",
                            modifier = Modifier.weight(0.2f),
                            tint = AppTheme.colors.icons.primary,
                        )
                    }
                },
                action = {},
            )
        ),
        actions = {},
        modifier = Modifier.size(150.dp),
    )
}
