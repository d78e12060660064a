package app.comments

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A period marker (start, half time, end…) in the form the comment feed calls it: the [content]
 * in [carBgColor] beside the type's [categoryIcon] tinted [iconColor].
 */
@Composable
fun CommentPeriodDefaultItem(
    modifier: Modifier = Modifier,
    content: String,
    @DrawableRes categoryIcon: Int,
    carBgColor: Color,
    iconColor: Color,
) = CommentPeriodDefaultItemCommon(
    modifier = modifier,
    iconRes = categoryIcon,
    title = content,
    textColor = carBgColor,
    iconColor = iconColor,
)
