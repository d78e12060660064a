/*
 * Renders sponsors as rows of two tappable images under a titled module header. The sponsor list
 * is split into pairs, and each pair becomes a fixed-height row where the images share the width
 * equally. A lone final sponsor is also sized against half the screen width. Tapping an image
 * passes that sponsor's url, or an empty string when it is null, to onClickSponsor. The file-level
 * opt-in is needed because FlowRow is an experimental layout API.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.peltarel.frontpage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ads.ui.BlackBgColor
import app.content.ImageLoader
import app.content.model.Sponsor
import app.content.model.WallpaperSize
import app.domain.grid.ButtonPosition
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import components.header.moduleHeaderFooter

@Composable
fun PeltaRelSponsorsDrawer(sponsorList: List<Sponsor>, gridConfig: GridConfig, onClickSponsor: (String) -> Unit) {
    // The header sits at the top and shows the latest-sponsors string resource; the empty lambda
    // is passed as the second argument, and the content is always shown.
    moduleHeaderFooter(
        ModuleHeaderModel(
            headerTitle = stringResource(com.weldaria.maker.common.R.string.ch_latest_sponsors),
            headerPosition = ButtonPosition.TOP
        ),
        {},
        showContent = true,
        gridConfig = gridConfig
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.screenHorizontal)
                .background(BlackBgColor),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.spacing),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
                horizontalAlignment = Alignment.Start

            ) {
                // chunked(2) makes rows of two where only the last row may hold one: five sponsors
                // give sizes 2, 2, 1, and an empty list renders no rows.
                val pairs = sponsorList.chunked(2)
                pairs.forEach {
                    // Each row is fixed at 80dp tall, with 4dp padding inside that height and 8dp
                    // between its images.
                    FlowRow(
                        modifier = Modifier.height(80.dp).padding(4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Both images get weight 1f, so they split the row width evenly.
                        if (it.size == 2) {
                            // A sponsor with no image passes an empty string as the URL to the
                            // loader.
                            ImageLoader.loadGifImage(
                                it[0].image?.resolveImageUrlForSize(WallpaperSize.LARGE) ?: "", Modifier.fillMaxSize().weight(1f).clickable {
                                    onClickSponsor(it[0].url ?: "")
                                }, contentScale = ContentScale.Fit
                            )
                            ImageLoader.loadGifImage(
                                it[1].image?.resolveImageUrlForSize(WallpaperSize.LARGE) ?: "", Modifier.fillMaxSize().weight(1f).clickable {
                                    onClickSponsor(it[1].url ?: "")
                                }, contentScale = ContentScale.Fit
                            )
                        } else {
                            // The single image also gets width set to half the screen width in dp,
                            // so a 360dp-wide screen gives 180dp.
                            ImageLoader.loadGifImage(
                                it[0].image?.resolveImageUrlForSize(WallpaperSize.LARGE) ?: "",
                                Modifier.fillMaxHeight().weight(1f).width(LocalConfiguration.current.screenWidthDp.dp / 2).clickable {
                                    onClickSponsor(it[0].url ?: "")
                                },
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }
        }
    }
}
