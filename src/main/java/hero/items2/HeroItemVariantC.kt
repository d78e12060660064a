/*
 * Renders a clickable hero card 480 dp tall, built as layers stacked in one Box: a cropped image,
 * a dark vertical gradient over it, an optional exclusive-content tag in the top end corner, and a
 * text panel near the bottom. Later children of a Box draw above earlier ones, so the order of
 * these layers decides what covers what. The three heroConfig strings are only passed on to
 * AlignmentMapper and DtoMapper. Those turn them into the panel's horizontal alignment, the text
 * alignment and the title style. The whole card shares one click handler.
 */
package hero.items2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.displayExclusiveContentTag
import app.content.model.Sponsor
import app.mapper.DtoMapper
import app.theme.AppTheme
import app.theme.LocalSpacings
import components.sponsors.BigSponsorDrawer
import hero.variants.AlignmentMapper

@Composable
fun HeroItemVariantC(
    title: String,
    label: String?,
    imageUrl: String?,
    fallbackImageUrl: String?,
    showExclusiveTag: Boolean = false,
    sponsors: List<Sponsor>? = null,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit
) {
    // The fixed 480 dp height bounds every child that fills or matches its parent's size.
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .height(480.dp)
    ) {
        HeroImageC(imageUrl, fallbackImageUrl)
        // matchParentSize sizes the gradient to the Box without changing how the Box itself is
        // measured. The gradient darkens from 20% to 90% black and starts 10 px from the top.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Black.copy(alpha = 0.2f), Color.Black.copy(alpha = 0.9f)),
                        startY = 10f,
                    )
                )
        )
        if (showExclusiveTag) {
            // This Box fills the width so the Row inside it can align to TopEnd, which puts the
            // tag in the top end corner with size40 padding around it.
            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .padding(all = LocalSpacings.current.size40)
                        .align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    if (showExclusiveTag) {
                        displayExclusiveContentTag(alignment = Alignment.Center)
                    }
                }
            }
        }
        // Anchors the text panel at the bottom centre, lifted by size110 of bottom padding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = AppTheme.spacings.size110),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Padding order matters here. The 24 dp horizontal padding comes before background, so
            // it leaves a margin outside the panel colour. The 16 dp padding comes after it, so it
            // insets the content inside the coloured area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .background(AppTheme.colors.scheme.background)
                    .padding(16.dp),
                horizontalAlignment = AlignmentMapper.toHorizontalAlignment(heroConfigContentDirection, heroConfigContentAlignment),
                verticalArrangement = Arrangement.Top
            ) {
                // Only a null list skips the drawer; an empty list is still passed to
                // BigSponsorDrawer.
                if (sponsors != null) BigSponsorDrawer(sponsors = sponsors)

                // A non-empty label is shown uppercased, on one line, ellipsized if too long.
                if (!label.isNullOrEmpty()) {
                    Text(
                        text = label.uppercase(),
                        modifier = Modifier.padding(top = AppTheme.spacings.size40),
                        color = AppTheme.colors.scheme.text,
                        textAlign = AlignmentMapper.toTextAlign(heroConfigContentAlignment),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.label
                    )
                }
                // The title's top gap is size20 when a label sits above it and size40 otherwise.
                // For example, a null or empty label gives the title the larger size40 gap.
                val paddingOffset = if (!label.isNullOrEmpty()) {
                    AppTheme.spacings.size20
                } else AppTheme.spacings.size40

                Text(
                    text = title,
                    modifier = Modifier.padding(top = paddingOffset),
                    color = AppTheme.colors.scheme.text,
                    textAlign = AlignmentMapper.toTextAlign(heroConfigContentAlignment),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = DtoMapper.textStyleForSize(fontSize = heroConfigFontSize)
                )
            }
        }
    }
}

/**
 * Loads the image through loadGifImage, cropped to fill a square area, with a null imageUrl
 * replaced by an empty string before loading.
 */
@Composable
fun HeroImageC(imageUrl: String?, fallbackUrl: String?) {
    ImageLoader.loadGifImage(
        url = imageUrl ?: "",
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .aspectRatio(1f),
        contentScale = ContentScale.Crop
    )
}
