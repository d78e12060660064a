package news.highlighted

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.MakerTheme
import app.ui.components.CustomCard
import news.News

@Composable
fun HighlightedNewsImageContentB(news: News) {
    // Crops to a 4:3 box anchored at the top, so a 400dp width gives a 300dp height.
    ImageLoader(
        url = resolveImageUrlForSize(news.image, WallpaperSize.LARGE),
        modifier = Modifier.aspectRatio(4f / 3f),
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter
    )
}

@Composable
fun NewsHighlightedContentVariantB(
    modifier: Modifier = Modifier,
    news: News,
    onClick: ((News) -> Unit)?,
    showExclusive: Boolean
) {
    CustomCard(
        modifier = modifier,
        shape = RoundedCornerShape(MakerTheme.LocalBrandConfig.current.shapes.cardRadius()),
        hasBorder = true
    ) {
        // Positional arguments with onClick first resolve to another overload, since this one
        // starts with a Modifier.
        NewsHighlightedContentVariantB(onClick, news, showExclusive)
    }
}
