package hero.variants

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/** The hero alignment mappers in the forms the hero items call them. */
object AlignmentMapper {
    fun toTextAlign(heroConfigContentAlignment: String): TextAlign =
        hero.variants.toTextAlign(heroConfigContentAlignment)

    fun toAlignment(heroConfigContentDirection: String): Alignment =
        hero.variants.toAlignment(heroConfigContentDirection)

    fun toHorizontalAlignment(heroConfigContentDirection: String, heroConfigContentAlignment: String): Alignment.Horizontal =
        hero.variants.toHorizontalAlignment(heroConfigContentDirection, heroConfigContentAlignment)
}

/** The text alignment this content alignment key gives. */
fun String.toTextAlign(): TextAlign = toTextAlign(this)

/** The horizontal alignment this content direction key gives with [heroConfigContentAlignment]. */
fun String.toHorizontalAlignment(heroConfigContentAlignment: String): Alignment.Horizontal =
    toHorizontalAlignment(this, heroConfigContentAlignment)
