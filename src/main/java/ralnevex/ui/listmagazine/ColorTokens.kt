/*
 * Lays out a paged magazine list as a grid of two columns that is not lazy. The indices up to the
 * loaded count are split into pairs, and each pair becomes a row of two cells of equal weight.
 * Each cell shows a cover and a one-line label, or stays blank while its item has not loaded.
 */
package ralnevex.ui.listmagazine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.paging.compose.LazyPagingItems
import app.colors.textColors
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.magazine.MagazineLink
import app.theme.AppTheme

/** The magazine screen's list. */
object ColorTokens {
    /**
     * The [magazines] of the selected category, two covers a row, each opening its magazine. The rows are laid out
     * in a plain column, since the page around the module already scrolls.
     */
    @Composable
    fun MagazineList(magazines: LazyPagingItems<MagazineLink>, onMagazineClick: (MagazineLink) -> Unit) {
        // Every index is composed at once, so a long list is not virtualised, and reading
        // magazines[index] also lets the paging source load around that index.
        Column(
            modifier = Modifier.padding(AppTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        ) {
            (0 until magazines.itemCount).chunked(2).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
                    row.forEach { index ->
                        val magazine = magazines[index]
                        // A cell whose item is still null keeps its half of the row's width but
                        // ignores taps.
                        Column(modifier = Modifier.weight(1f).clickable(enabled = magazine != null) { magazine?.let(onMagazineClick) }) {
                            if (magazine != null) {
                                // Covers are cropped into a 2:3 frame at the LARGE size, so cells
                                // in a row have equal height whatever the image's shape.
                                ImageLoader.loadGifImage(
                                    url = resolveImageUrlForSize(magazine.source, size = WallpaperSize.LARGE),
                                    modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3),
                                    contentScale = ContentScale.Crop,
                                )
                                Text(
                                    text = magazine.label,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = textColors.title,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = AppTheme.typography.body,
                                )
                            }
                        }
                    }
                    // With an odd count the last row holds one cell. For example, 5 items give
                    // rows [0,1], [2,3] and [4], and this spacer keeps item 4 at half width
                    // instead of filling the row.
                    if (row.size == 1) Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
