/*
 * Draws the small circular badge that marks a player coming on or going off, choosing its colour
 * and arrow drawable from the SubstitutionType. The first overload does the drawing. The second
 * turns Color.Unspecified arguments into null, delegates to the first, and can shrink the result.
 */
package app.ui.substitution

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R
import app.theme.AppTheme as Theme

@Composable
fun PlayerSubstitutionIcon(
    substitutionType: SubstitutionType,
    borderColor: Color? = null,
    backgroundColor: Color? = null,
    hasBorder: Boolean = true,
) {
    // The type colour is used only for the border when borderColor is null; the background never
    // falls back to it.
    val substitutionColor = when (substitutionType) {
        SubstitutionType.Inbound -> {
            Theme.colors.substitution.playerIn
        }

        SubstitutionType.Outbound -> {
            Theme.colors.substitution.playerRetired
        }
    }

    val arrowRes = when (substitutionType) {
        SubstitutionType.Inbound -> {
            R.drawable.player_in_arrow_bg
        }

        SubstitutionType.Outbound -> {
            R.drawable.player_retired_arrow_bg
        }
    }

    // The border is applied before the background and the 16dp size, and both use CircleShape, so
    // the ring and the fill share one circle.
    Box(
        modifier = Modifier
            .then(
                if (hasBorder) {
                    Modifier.border(
                        width = 2.dp,
                        color = borderColor ?: substitutionColor,
                        shape = CircleShape
                    )
                } else {
                    // Without a border, the plain Modifier leaves the chain unchanged, so only the
                    // background and size apply.
                    Modifier
                }
            )
            .background(
                color = (backgroundColor ?: Color.Transparent),
                shape = CircleShape
            )
            .size(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // ContentScale.Fit keeps the whole arrow inside the 16dp box without cropping.
        Image(
            painter = painterResource(arrowRes),
            contentDescription = "",
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * The badge in the form the pitch view and the line-up rows call it: [color1] fills the circle and
 * [color2] draws its border (the type's colour when unspecified); [isSmall] draws it at 12dp.
 */
@Composable
fun PlayerSubstitutionIcon(
    type: SubstitutionType,
    color1: Color = Color.Unspecified,
    color2: Color = Color.Unspecified,
    isSmall: Boolean = false,
) {
    // scale changes only the drawing, not the measured size: the badge appears at 16 × 0.75 = 12dp
    // but still takes up 16dp in layout.
    Box(modifier = if (isSmall) Modifier.scale(0.75f) else Modifier) {
        // hasBorder stays at its default of true, so this form always draws a ring, in the type
        // colour when color2 is unspecified.
        PlayerSubstitutionIcon(
            substitutionType = type,
            borderColor = color2.takeIf { it.isSpecified },
            backgroundColor = color1.takeIf { it.isSpecified },
        )
    }
}
