package hero.variants

import androidx.compose.runtime.Composable

/**
 * Call-to-action hero A in the form the CTA hero item calls it: [header] and [eyeBrow] are its
 * title and subtitle, [imageAlt] the image's description, [eventLayout] its tag.
 */
@Composable
fun heroCta(
    header: String,
    eyeBrow: String,
    imageUrl: String?,
    imageAlt: String?,
    eventLayout: Boolean,
    buttonText: String?,
    contentDirection: String,
    contentAlignment: String,
    headerTextSize: String,
    onClick: () -> Unit,
) = HeroCTAVariantA(
    title = header,
    subtitle = eyeBrow,
    imageUrl = imageUrl,
    fallbackImageUrl = imageAlt,
    showTag = eventLayout,
    buttonText = buttonText,
    heroConfigContentDirection = contentDirection,
    heroConfigContentAlignment = contentAlignment,
    heroConfigFontSize = headerTextSize,
    onClick = onClick,
)

/** Call-to-action hero B in the form the CTA hero item calls it (see [heroCta]). */
@Composable
fun HeroCta(
    header: String,
    eyeBrow: String,
    imageUrl: String?,
    buttonText: String?,
    contentDirection: String,
    contentAlignment: String,
    headerTextSize: String,
    onClick: () -> Unit,
) = HeroCTAVariantB(
    title = header,
    subtitle = eyeBrow,
    image = imageUrl,
    button = buttonText.orEmpty(),
    heroConfigContentDirection = contentDirection,
    heroConfigContentAlignment = contentAlignment,
    heroConfigFontSize = headerTextSize,
    onClick = onClick,
)
