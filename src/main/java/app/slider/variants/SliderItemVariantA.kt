/*
 * Renders one slider card at a 3:4 aspect ratio: an image or placeholder fills it, the top feature
 * row sits over its top edge, and video kinds get a description column at the bottom. On every
 * composition the top row's visibility is recomputed from the current time and the
 * firstText–secondText window. ImageOrPlaceholder picks between loading the given URL and a
 * bundled drawable.
 */
package app.slider.variants

import ads.ui.ThemeColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.model.Sponsor
import app.slider.SliderItemKind
import app.theme.AppTheme
import app.ui.components.CustomCard
import app.ui.components.TopFeatureVideoRow
import com.weldaria.maker.common.R
import java.time.LocalDateTime

/**
 * onClick is attached to the whole card, so a tap anywhere on the image, the top row or the
 * description triggers it.
 */
@Composable
fun SliderItemVariantA(title: String, subtitle: String?, hasBadge: Boolean = false, label: String?, modifier: Modifier, enabled: Boolean = false, selected: Boolean = false, firstText: String? = null, secondText: String? = null, thirdText: String? = null, sliderType: SliderItemKind, startValue: Int? = 0, endValue: Int? = 0, items: List<Sponsor>? = null, onClick: () -> Unit) {
    var isVisible = remember {
        mutableStateOf(false)
    }
    isVisible.value =
        startValue == endValue

    // Set from the clock on every composition; remember only keeps the same state object across
    // recompositions.
    val showTopRow = remember { mutableStateOf(false) }

    // True only while the current time lies between firstText and secondText (ISO strings compared lexically)
    val currentDateTime = LocalDateTime.now().toString()
    // A null firstText becomes "0", which sorts before any timestamp whose year starts with a
    // higher digit, so the lower bound passes. A null secondText makes the upper bound fail, so
    // the row stays hidden.
    val isTimeBetween = currentDateTime >= (firstText
        ?: "0") && currentDateTime <= (secondText ?: "0")
    if (isTimeBetween) {
        showTopRow.value = true
    } else {
        showTopRow.value = false
    }
    // aspectRatio(0.75f) derives the height from the width, e.g. 150.dp wide gives 200.dp tall.
    // The inner Box repeats the ratio so its children share that size.
    CustomCard(
        modifier.aspectRatio(0.75f).clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = ThemeColors.cardColor()),
        shape = RoundedCornerShape(AppTheme.shapes.corners.cornerRadius),
        true
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.75f)
        ) {
            // Drawn first, so the top row and the description column added after it paint over the
            // image.
            ImageOrPlaceholder(title)
            TopFeatureVideoRow(
                enabled,
                selected,
                true,
                showTopRow.value,
                modifier = Modifier.align(Alignment.TopCenter)
            )
            // Full-size layer that gives the Column the whole card to align within, placing it at
            // the bottom-start corner.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .padding(0.dp)
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                ) {
                    // Video passes subtitle even when it is null. VideoDescription is matched by
                    // type, so any instance counts, and it renders only when subtitle is non-null.
                    // Every other kind leaves the column empty.
                    if (sliderType == SliderItemKind.Video) {
                        videoDescription(
                            label,
                            title,
                            subtitle,
                            thirdText,
                            items,
                            hasBadge
                        )
                    } else if (sliderType is SliderItemKind.VideoDescription) {
                        subtitle?.let {
                            videoDescription(
                                label,
                                title,
                                it,
                                thirdText,
                                items,
                                hasBadge
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A non-null, non-empty URL is loaded through ImageLoader.loadGifImage, filling and cropping to
 * the parent. Otherwise the bundled placeholder drawable is shown, cropped at the same 3:4 ratio.
 */
@Composable
fun ImageOrPlaceholder(url: String?) {
    if (!url.isNullOrEmpty()) {
        ImageLoader.loadGifImage(
            url,
            Modifier.fillMaxHeight().fillMaxWidth(),
            ContentScale.Crop
        )
    } else {
        Image(
            painter = painterResource(R.drawable.placeholder),
            contentDescription = "place_holder",
            modifier = Modifier.aspectRatio(0.75f),
            contentScale = ContentScale.Crop
        )
    }
}
