/*
 * Renders a highlight module as one column: a title, an optional subtitle and button, then an
 * optional 16:9 image. Text colors come from the grid config by key, button colors from the button
 * type, and alignment from the module's position. Clicks become a url or page target handed to
 * onClickButton, and the image url is rewritten or swapped for a thumbnail before loading.
 */
package app.highlight.ui

import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.a_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.resolveTextColor as findColor
import app.content.loadGifImage
import app.content.model.WallpaperSize
import app.content2.DataModule
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.format.getButtonColorStyleEmptyState
import app.theme.AppTheme
import app.ui.components.ActionButton

@Composable
fun drawHighlight(
    module: Module,
    gridConfig: GridConfig,
    onClickButton: (url: String, isInternalPage: Boolean) -> Unit
) {
    val moduleConfig = module.moduleConfig
    // Only the exact value "center" centers the column; any other position, including empty,
    // aligns to the start.
    val textAlign = if (moduleConfig.position == "center") Alignment.CenterHorizontally else Alignment.Start
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.horizontalPadding, vertical = AppTheme.spacing.verticalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = textAlign
    ) {
        // Title, subtitle and button
        val moduleInfo = module.moduleInfo
        val position = moduleConfig.position
        // The title is drawn even when empty, so the 16dp spacer below always follows it; its
        // color falls back when the grid config has no TEXT_STRONG entry.
        Text(
            moduleInfo.title.ifEmpty { "" },
            style = AppTheme.typography.title,
            color = findColor(gridConfig, "TEXT_STRONG") ?: a_2.a(),
            textAlign = if (position == "center") TextAlign.Center else TextAlign.Start
        )
        Spacer(Modifier.height(16.dp))
        // The subtitle and its spacer are skipped together when the subtitle is empty.
        if (moduleInfo.subtitle.isNotEmpty()) {
            Text(
                moduleInfo.subtitle,
                style = AppTheme.typography.subtitle,
                color = findColor(gridConfig, "TEXT_WEAK") ?: d_2.a(),
                textAlign = if (position == "center") TextAlign.Center else TextAlign.Start
            )
            Spacer(Modifier.height(16.dp))
        }
        val button = moduleInfo.button
        // An empty button name hides both the button and its 32dp spacer.
        if (button.name.isNotEmpty()) {
            // The handler reads module.moduleInfo at click time: source "url" with a non-empty url
            // reports an external target (false), source "page" with a non-empty page reports an
            // internal one (true), and any other combination does nothing.
            ActionButton(
                onClick = {
                    val info = module.moduleInfo
                    if (info.button.url.isNotEmpty() && info.button.source == "url") {
                        onClickButton(info.button.url, false)
                    } else if (info.button.page.isNotEmpty() && info.button.source == "page") {
                        onClickButton(info.button.page, true)
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = getButtonColorStyleEmptyState(button.type, "BUTTON_BG")
                )
            ) {
                Text(
                    module.moduleInfo.button.name,
                    style = AppTheme.typography.button,
                    color = getButtonColorStyleEmptyState(module.moduleInfo.button.type, "BUTTON_TEXT")
                )
            }
            Spacer(Modifier.height(32.dp))
        }

        // Image
        val moduleData = module.moduleData
        // The image appears only for DataModule data with at least one non-empty xlarge or xsmall
        // thumbnail.
        if (moduleData is DataModule) {
            val thumbnails = moduleData.thumbnails
            if (!thumbnails.xlarge.isNullOrEmpty() || !thumbnails.xsmall.isNullOrEmpty()) {
                val wallpaperSize = WallpaperSize.LARGE
                val identifier = moduleData.identifierProcessed
                var url = moduleData.url
                val extension = url.endsWith(".gif")
                // Non-gif urls with a processed identifier are rewritten; gifs, or items without
                // an identifier, use a thumbnail instead.
                if (identifier.isNotEmpty() && !extension) {
                    // Put the size into the third path segment and request the webp variant
                    val removeLastSegment = url.replace(url.trim().split("/")[2], wallpaperSize.type)
                    // The text after the original url's last dot, e.g. "jpg", is replaced
                    // everywhere by "webp".
                    val urlWebp = removeLastSegment.replace(url.trim().split("\\.".toRegex()).last(), "webp")
                    url = urlWebp
                } else {
                    // Determine which thumbnail to use based on wallpaperSize
                    when (wallpaperSize) {
                        // With wallpaperSize fixed at LARGE, this branch is the one taken, so
                        // xlarge is preferred.
                        WallpaperSize.MEDIUM, WallpaperSize.LARGE, WallpaperSize.XLARGE, WallpaperSize.XXLARGE -> {
                            url = thumbnails.xlarge ?: url // Fall back to the original url if null
                        }
                        WallpaperSize.SMALL, WallpaperSize.XSMALL -> {
                            url = thumbnails.xsmall ?: url // Fall back to the original url if null
                        }
                    }
                }

                // Cropping to 16:9 anchored at top center keeps the image's top edge visible.
                loadGifImage(
                    url,
                    Modifier.aspectRatio(ratio = 16f / 9f),
                    ContentScale.Crop,
                    alignment = Alignment.TopCenter
                )
            }
        }
    }
}
