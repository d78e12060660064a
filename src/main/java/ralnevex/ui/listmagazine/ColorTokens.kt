package ralnevex.ui.listmagazine

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.paging.compose.LazyPagingItems
import app.colors.TextColors
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.magazine.MagazineLink
import app.theme.AppTheme

/** The magazine screen's list. */
object ColorTokens {
    /** The [magazines] of the selected category, two covers a row, each opening its magazine. */
    @Composable
    fun MagazineList(magazines: LazyPagingItems<MagazineLink>, onMagazineClick: (MagazineLink) -> Unit) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
        ) {
            items(magazines.itemCount) { index ->
                val magazine = magazines[index] ?: return@items
                Column(modifier = Modifier.clickable { onMagazineClick(magazine) }) {
                    ImageLoader.loadGifImage(
                        url = resolveImageUrlForSize(magazine.source, size = WallpaperSize.LARGE),
                        modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3),
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        text = magazine.label,
                        modifier = Modifier.fillMaxWidth(),
                        color = TextColors.current.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
    }
}
