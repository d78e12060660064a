/*
 * Renders one slider card as a layered Compose Box. An image or placeholder keyed by title sits at
 * the back, a vertical gradient lies over it, and a feature row is pinned to the top centre. A
 * column at the bottom start holds the text: a play button for video items only, a description
 * clamped to three lines, a row with optional uppercased leading text and a formatted date, and a
 * sponsor drawer when items is non-null. All values are fixed at construction except visible,
 * whose value is read during composition, so changing it redraws the play button.
 */
package app.slider.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.content.model.Sponsor as SponsorItem
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.slider.SliderItemKind
import app.theme.AppTheme
import app.ui.components.TopFeatureVideoRow
import app.ui.components.displayButtonPlay
import components.sponsors.SmallSponsorDrawer

/**
 * Everything the card draws comes from these constructor values. Only visible is mutable state, so
 * its owner can toggle the play button without building a new instance.
 */
class SliderItemContent(
    val title: String,
    val selected: Boolean,
    val checked: Boolean,
    val enabled: Boolean,
    val status: SliderItemKind,
    val description: String,
    val items: List<SponsorItem>?,
    val visible: MutableState<Boolean>,
    private val leadingText: String?,
    private val footerText: String?
) {
    @Composable
    operator fun invoke() {


        // Box children stack in declaration order, so each later child draws over the earlier
        // ones. This order puts the gradient above the image and all text above the gradient.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            ImageOrPlaceholder(title)

            // Gradient overlay drawn over the image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                AppColors.current.gradientStart!!,
                                AppColors.current.gradientEnd!!
                            )
                        )
                    )
            )

            // Align TopCenter overrides the Box's TopStart default for this row only. Its third
            // argument is always true.
            TopFeatureVideoRow(selected, checked, true, enabled, modifier = Modifier.align(Alignment.TopCenter))

            // BottomStart alignment anchors the text block to the lower edge, over the darker part
            // of the gradient, with large spacing on every side.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.large)
                    .align(Alignment.BottomStart)
            ) {
                if (status == SliderItemKind.Video) {
                    // Reading visible.value here subscribes this composition to the state, so
                    // flipping it recomposes the button.
                    displayButtonPlay(visible.value)
                }


                // The description is cut to three lines with an ellipsis. A theme without
                // primaryText falls back to white.
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, top = 8.dp)
                        .semantics {
                            // Sets a constant semantics label that stays the same whatever the
                            // description says.
                            this.contentDescription = "VideoTextTag"
                        },
                    color = AppColors.current.primaryText ?: Color.White,
                    style = AppTheme.typography.headline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 8.dp)
                ) {

                    // isNullOrEmpty smart-casts leadingText to non-null inside the block, so
                    // uppercase needs no null check. Both null and empty skip the leading text and
                    // the dash.
                    if (!leadingText.isNullOrEmpty()) {
                        // Capped at 160dp and one line, so a long leading text ends in an ellipsis
                        // instead of pushing the date out of the row.
                        Text(
                            text = leadingText.uppercase(),
                            modifier = Modifier
                                .widthIn(max = 160.dp)
                                .semantics {
                                    this.contentDescription = "StudioTag"
                                },
                            color = AppColors.current.secondaryText ?: Color.White,
                            style = AppTheme.typography.label,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // The dash separator exists only alongside leading text, so a card that
                        // shows just a date has no stray dash.
                        Text(
                            text = "-",
                            color = AppColors.current.secondaryText ?: Color.White,
                            style = AppTheme.typography.label,
                            modifier = Modifier.padding(horizontal = AppTheme.spacing.extraSmall)
                        )
                    }

                    // Unlike the check on leadingText, this one lets an empty footerText through
                    // to the formatter.
                    if (footerText != null) {

                        // DateUtils turns footerText into a display string in the
                        // FULL_DAY_MONTH_YEAR style, using the current Context. The Text below
                        // shows only the returned string.
                        val date = DateUtils.formatDateWithStyle(
                            footerText,
                            LocalContext.current, DateFormatStyle.FULL_DAY_MONTH_YEAR
                        )

                        // secondaryText is forced non-null here, while the leading labels fall
                        // back to white.
                        Text(

                            text = date,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .semantics {
                                    this.contentDescription = "PublishedTag"
                                },
                            color = AppColors.current.secondaryText!!,
                            style = AppTheme.typography.caption,

                            maxLines = 1
                        )

                    }
                }

                // A null list leaves out the drawer entirely, but an empty list still composes it.
                items?.let {
                    SmallSponsorDrawer(
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 8.dp),
                        sponsors = it,
                    )
                }
            }
        }
    }
}
