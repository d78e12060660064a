/*
 * Draws a clickable top bar row with a leading spacer, then either a GIF header image or the title
 * text, then a chevron icon. Tapping anywhere on the row runs a BottomSheetToggleClick, which
 * reports the opposite of the sheet's current visibility to onVisibilityChanged. Text and icon
 * colours come from ColorContrast, which compares a theme colour against the top bar background
 * colour converted to a hex string.
 */
package app.navigation3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.content.ColorContrast
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.theme.AppTheme
import app.ui.components.AppText
import app.format.colorToHexString
import app.ui.colors.TopBarColor
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarActionsContent(
    scope: CoroutineScope,
    sheetState: SheetState,
    onVisibilityChanged: (Boolean) -> Unit,
    containsImage: Boolean,
    imageUrl: String,
    titleText: String?,
) {
    val modifier = Modifier.fillMaxSize()

    // The whole filled row is the click target, so the title, the image and the chevron all open
    // or close the sheet.
    Row(
        modifier = modifier.clickable(
            onClick = BottomSheetToggleClick(
                scope = scope,
                sheetState = sheetState,
                onVisibilityChanged = onVisibilityChanged
            )
        )
        ,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.padding(AppTheme.spacing().small))
        // Image and title fill the same 0.8 weight slot against the chevron's 0.12, so they get
        // about 87% (0.8 / 0.92) of the width left after the spacer.
        if (containsImage) {
            ImageLoader.loadGifImage(
                url = imageUrl,
                modifier = Modifier
                    .weight(0.8f)
                    .aspectRatio(16f / 9f)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Fit,
            )
        } else {
            AppText(
                modifier = Modifier.weight(0.8f),
                text = titleText ?: "",
                style = AppTheme.typography().topBarTitle,
                color = ColorContrast.chooseContrastTextColor(
                    lightColor = AppTheme.colors().titleColors().titleBackground(),
                    baseTextColor = "TEXT_STRONG",
                    bgColor = colorToHexString(TopBarColor.colors.backgroundColor!!)
                )
            )
        }

        // The chevron tint uses the same contrast choice as the title, but starts from the icon
        // background colour instead of the title background.
        Icon(
            painter = painterResource(IconResourceUtils.getIconResourceId("chevron_down", AppTheme.resources().iconSet)),
            contentDescription = "chevron_down",
            modifier = Modifier.weight(0.12f),
            tint = ColorContrast.chooseContrastTextColor(
                lightColor = AppTheme.colors().iconColors().iconBackground(),
                baseTextColor = "TEXT_STRONG",
                bgColor = colorToHexString(TopBarColor.colors.backgroundColor!!)
            )
        )

    }
}
