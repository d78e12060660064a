/*
 * Renders one gallery entry as a padded, top-start column: a title clipped to two lines, a
 * metadata row with an optional uppercased category, a dash separator and the localized publish
 * date, and a sponsor block when the item carries a campaign. It keeps no state of its own; every
 * value comes from the Gallery item and the theme.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.model.Gallery
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.theme.AppColors
import app.theme.AppTheme
import components.sponsors.SponsorComponent

/**
 * Opting in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun GalleryVariantBItem(
    item: Gallery,
) {
    Box(
        Modifier.padding(
            AppTheme.spacing.medium,
        ),
        Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopStart),
            Arrangement.Top,
            Alignment.Start,
        ) {
            // Long titles stop at two lines with an ellipsis, and the small bottom padding
            // separates them from the metadata row.
            Text(
                item.title,
                Modifier
                    .padding(bottom = AppTheme.spacing.small)
                    .semantics {
                        // Exposes test tags in this semantics subtree as resource IDs so UI
                        // automation tools can find the node.
                        testTagsAsResourceId = true
                    },
                color = AppColors.current.text!!,
                style = AppTheme.typography.title,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // With an empty category both the label and the dash are skipped, so the row
                // begins with the date.
                if (item.category.isNotEmpty()) {
                    // The 120 dp cap with a single ellipsized line keeps a long category from
                    // pushing the date out of the row.
                    Text(
                        item.category.uppercase(),
                        Modifier
                            .widthIn(max = 120.dp)
                            .semantics {
                                testTagsAsResourceId = true
                            },
                        color = AppColors.current.accent!!,
                        style = AppTheme.typography.label,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Text(
                        "-",
                        Modifier
                            .padding(horizontal = AppTheme.spacing.extraSmall),
                        color = AppColors.current.accent!!,
                        style = AppTheme.typography.label,
                    )
                }

                val context = LocalContext.current
                // The composition's Context is passed to the formatter along with publishedAt and
                // the FULL_DAY_MONTH_YEAR style.
                val date = DateUtils.formatLocalizedDate(
                    item.publishedAt,
                    context,
                    style = DateFormatStyle.FULL_DAY_MONTH_YEAR,
                )

                Text(
                    date,
                    Modifier.semantics {
                        testTagsAsResourceId = true
                    },
                    color = AppColors.current.secondaryText!!,
                    style = AppTheme.typography.caption,
                )
            }

            // The sponsor block appears only when campaign is non-null; it receives the campaign,
            // the item id and a false flag, with small top padding.
            item.campaign?.let {
                SponsorComponent(
                    it,
                    item.id,
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    false,
                )
            }
        }
    }
}
