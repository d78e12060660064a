/*
 * Draws a 72dp circular profile avatar whose inner content is picked in priority order: a stored
 * bitmap, then an image URL, then a placeholder icon when the text is empty, and otherwise the
 * text itself. A thin ring in the given colour at 25% alpha surrounds a circle filled with the
 * theme background. The second overload turns initials, first name and a Long colour into a call
 * to the first, so it never passes an image URL.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.ColorContrast
import app.format.colorToHexString
import image.ImageWidget
import app.repository.StringToLongConverter
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * The when branches are checked top to bottom. For example, with no bitmap, imageUrl "" and text
 * "AB", the first two branches fail, the text is not empty, and "AB" is drawn.
 */
@Composable
fun ImageProfileDrawer(
    text: String,
    fontSize: TextUnit = 48.sp,
    imageUrl: String?="",
    color: Color,
) {
    // The first background fills the whole 72dp circle with the translucent colour. After 1dp of
    // padding, the second background covers the inner circle with the theme background, which
    // leaves a 1dp ring.
    Box(
        modifier = Modifier
            .size(72.dp)
            .background(
                color = color.copy(alpha = 0.25f),
                shape = CircleShape
            )
            .padding(1.dp)
            .background(
                color = AppTheme.colors.base().background(),
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center,
    ) {
        // This value is read from a shared object rather than from a parameter, so whenever it is
        // set, every avatar drawn here shows that bitmap regardless of the imageUrl and text
        // passed in.
        val bitmap = StringToLongConverter.bitmap
        when {
            bitmap!=null -> {
                androidx.compose.foundation.Image(
                    bitmap =bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )

            }
            // isNullOrEmpty skips both null and the default "". The same avatar drawable serves as
            // the placeholder while loading and as the error image.
            !imageUrl.isNullOrEmpty() -> {
                ImageWidget(
                    url =imageUrl,
                    contentDescription = "ProfileImage",
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(R.drawable.avatar),
                    error = painterResource(R.drawable.avatar),
                    contentScale = ContentScale.Crop,
                )
            }
           // When there is no image and no text, the avatar drawable is shown, tinted with the
           // same translucent colour as the ring.
           text.isEmpty() -> {
                Icon(
                    painter = painterResource(R.drawable.avatar),
                    contentDescription = "ProfileImage",
                    modifier = Modifier
                        .size(72.dp)
                        .clip(CircleShape)
                        .fillMaxSize(),
                    tint = color.copy(alpha = 0.25f)
                )
            }
            else -> {
                // The text colour comes from ColorContrast.chooseContrastTextColor. It is checked
                // against the theme background, passed as a hex string, which is the same colour
                // that fills the inner circle.
                Text(
                    text = text,
                    color = ColorContrast.chooseContrastTextColor(AppTheme.colors.base().textColors(),
                        "TEXT_STRONG",
                        colorToHexString(AppTheme.colors.base().background())),
                    fontSize = fontSize
                )
            }
        }
    }
}

/**
 * The profile circle in the form the top bar draws it: the fan's [initials] (or, when there are
 * none, the first letter of [firstName]) in a circle tinted with [textColor] (an ARGB value).
 */
@Composable
fun ImageProfileDrawer(
    initials: String,
    fontSize: TextUnit = 48.sp,
    firstName: String,
    textColor: Long,
) {
    // Example: initials "" and firstName "Sam" give the text "S". If both are empty, the text is
    // "", and since no bitmap or URL is given, the placeholder icon is drawn.
    ImageProfileDrawer(
        text = initials.ifEmpty { firstName.take(1) },
        fontSize = fontSize,
        color = Color(textColor),
    )
}
