/*
 * Draws sponsor logos grouped by row, using the sponsor settings from the session config. Each row
 * can get a header line, with the category name between or beside dividers, followed by a
 * horizontally scrollable strip of logo images. The config's align value picks one of two layouts:
 * LEFT anchors the header and logos at the start with a size50 inset. Any other value centres the
 * header and spaces the logos evenly.
 */
package ui.more

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.d_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.config.Alignment2
import app.content.ImageLoader
import app.content.model.SponsorsRow
import app.content.model.UserSession
import app.theme.AppTheme as Theme
import app.ui.components.DividerColors

/**
 * A null sponsors list draws an empty column. A null row still gets a header, with blank text,
 * when headers are on, but it draws no logos.
 */
@Composable
fun SponsorsDraw(
    session: UserSession,
    sponsors: List<SponsorsRow?>?,
    onClickSponsor: (String) -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        sponsors?.forEach { row ->
            Column() {
                // The config is read again for each row, so every row uses the same flags and
                // alignment.
                val sponsorsConfig = session.config.sponsorsConfig
                val showCategories = sponsorsConfig.showCategories
                val showDividers = sponsorsConfig.showDividers
                // Only an exact match with LEFT's align value gives Start; every other value,
                // including unknown ones, centres the header.
                val spacesAlign = if (sponsorsConfig.align == Alignment2.LEFT.align) Arrangement.Start else Arrangement.Center

                // With both flags off, no header row is drawn and the logos follow the previous
                // row directly.
                if (showCategories || showDividers) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .padding(horizontal = Theme.dimensions.size50),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = spacesAlign
                    ) {
                        // Left-aligned headers have no leading divider
                        if (showDividers && sponsorsConfig.align != Alignment2.LEFT.align) {
                            // Both dividers use weight(1f), so they split the leftover width
                            // equally and the category text sits in the middle. The 8dp gap is
                            // added only when there is text to separate.
                            Divider(
                                modifier = Modifier
                                    .weight(1f)
                                    .then(
                                        if (showCategories) Modifier.padding(end = 8.dp) else Modifier
                                    ),
                                color = DividerColors.color,
                                thickness = 1.dp
                            )
                        }

                        if (showCategories) {
                            // The text is blank when the row, its category or the category name is
                            // null, but the header row still takes its 8dp vertical padding.
                            Text(
                                text = row?.category?.name?.toString() ?: "",
                                style = Theme.typography.body,
                                color = d_2.a
                            )
                        }

                        // With LEFT alignment this is the only divider, so the text starts at the
                        // inset and a line fills the rest of the width. Without categories the
                        // line spans the whole row.
                        if (showDividers) {
                            Divider(
                                modifier = Modifier
                                    .weight(1f)
                                    .then(
                                        if (showCategories) Modifier.padding(start = 8.dp) else Modifier
                                    ),
                                color = DividerColors.color,
                                thickness = 1.dp
                            )
                        }
                    }
                }

                // LEFT lays logos out from the start with no gap between them. Other alignments
                // add a size10 gap between items and centre them horizontally.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = if (sponsorsConfig.align == Alignment2.LEFT.align) Arrangement.Start else Arrangement.spacedBy(
                        Theme.spacings.size10, Alignment.CenterHorizontally),
                    modifier = if (sponsorsConfig.align == Alignment2.LEFT.align){
                        // The start padding matches the header's size50 inset, so the logos line
                        // up under the category text.
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = Theme.dimensions.size30,
                                bottom = Theme.dimensions.size30,
                                start = Theme.dimensions.size50
                            )
                            .horizontalScroll(rememberScrollState())
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = Theme.spacings.size30)
                            .horizontalScroll(rememberScrollState())
                    }
                ) {
                    // This padding is added to every logo on top of the row's own arrangement:
                    // end-only under LEFT, and on both sides otherwise.
                    val spacesWidth = if (sponsorsConfig.align == Alignment2.LEFT.align) {
                        Modifier
                            .padding(end = Theme.spacings.size30)
                    } else {
                        Modifier
                            .padding(horizontal = Theme.spacings.size20)
                    }

                    row?.sponsors?.forEach {
                        // Each logo is 32dp tall and at most 80dp wide. ContentScale.Fit scales
                        // the image to fit inside that box without cropping. A missing image or
                        // url is passed on as an empty string.
                        ImageLoader.loadGifImage(
                            url = it.image?.url ?: "",
                            contentScale = ContentScale.Fit,
                            modifier = spacesWidth
                                .height(32.dp)
                                .widthIn(max = 80.dp)
                        )
                    }
                }
            }
        }
    }
}
