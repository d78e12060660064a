package app.comments

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A general match comment in the form the comment feed calls it: [title] and [time] over the
 * [content], with the comment type's [categoryIcon] and the team's logo ([teamId]) when set.
 */
@Composable
fun CommentGeneralItem(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
    @DrawableRes categoryIcon: Int,
    time: String,
    teamId: String?,
) = CommentGeneralItemCommon(
    modifier = modifier,
    title = title,
    time = time,
    iconUrl = teamId,
    descriptionText = content,
    iconRes = categoryIcon,
)
