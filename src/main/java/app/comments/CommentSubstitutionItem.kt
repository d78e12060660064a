package app.comments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A substitution in the form the comment feed calls it: the player coming in, then going out. */
@Composable
fun CommentSubstitutionItem(
    modifier: Modifier = Modifier,
    time: String,
    teamId: String?,
    playerInName: String,
    playerInImage: @Composable () -> Unit,
    playerOutName: String,
    playerOutImage: @Composable () -> Unit,
) = CommentSubstitutionItemCommon(
    modifier = modifier,
    substitutionTime = time,
    teamLogo = teamId,
    playerNameIn = playerInName,
    imageContentIn = playerInImage,
    playerNameOut = playerOutName,
    imageContentOut = playerOutImage,
)
