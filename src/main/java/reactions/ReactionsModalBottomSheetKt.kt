/*
 * Shows a Material modal bottom sheet over the caller's content, offering four reaction buttons
 * for one piece of content. The caller owns the ModalBottomSheetState. Each button's click handler
 * gets the view model, the content kind, the content id, a coroutine scope remembered here and
 * that same sheet state. The sheet holds a two-line prompt, a spacer and a full-width row of
 * icons, and sits above the system bars.
 */
package reactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.repository.VideoCategory
import app.theme.AppTheme

import ads.ui.ThemeColors

import com.weldaria.maker.common.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReactionsModalBottomSheet(
    reactionsViewModel: ReactionsViewModel,
    bottomSheetState: ModalBottomSheetState,
    contentType: VideoCategory.ContentTargetKind,
    contentId: String,
    content: @Composable () -> Unit
) {
    // The scope lasts across recompositions and is cancelled when this composable leaves
    // composition, so any work a handler launches with it ends at that point too.
    val scope = rememberCoroutineScope()
    // Only the top corners use the theme's card radius. The bottom corners are 0.dp so the sheet
    // meets the bottom of the screen square.
    val shape = RoundedCornerShape(topStart = AppTheme.shapes.corners.cardRadius, topEnd = AppTheme.shapes.corners.cardRadius, bottomEnd = 0.dp, bottomStart = 0.dp)

    // The content parameter is drawn behind the sheet and is dimmed by the scrim color while the
    // sheet is open. Only sheetContent lives inside the sheet itself.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetShape = shape,
        scrimColor = AppTheme.colors.overlay.scrim,
        content = content,
        sheetBackgroundColor = ThemeColors.sheetBackground(),
        sheetContent = {
            Box(modifier = Modifier.padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())) {
                /**
                 * Bottom sheet actions display
                 */
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                ) {
                    // maxLines = 2 with an ellipsis caps the prompt's height, so a long
                    // translation cannot push the reaction row further down.
                    Text(text = stringResource(id = R.string.text_more_reactions),
                        color = Color(androidx.compose.runtime.snapshots.a_2.a(currentComposer, 0).toULong()),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.body
                    )
                    // This 16.dp gap matches the Column's own padding, so the prompt-to-icons
                    // spacing equals the edge spacing.
                    Spacer(modifier = Modifier.height(16.dp))

                    // SpaceBetween with fillMaxWidth puts the first and last icons at the edges.
                    // The three equal gaps share what is left: with four 40.dp icons on a 328.dp
                    // wide column, each gap is 56.dp.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // All four buttons pass the same five arguments in the same order. Only
                        // the handler class and drawable change, so a new reaction needs one more
                        // ButtonWithIcon with its own handler.
                        ButtonWithIcon(
                            onClick = CelebrationReactionSheetAction(reactionsViewModel, contentType, contentId, scope, bottomSheetState),
                            icon = R.drawable.celebration_reaction,
                            iconSize = 40.dp,
                        )
                        ButtonWithIcon(
                            onClick = SadReactionSheetAction(reactionsViewModel, contentType, contentId, scope, bottomSheetState),
                            icon = R.drawable.sadness_reaction,
                            iconSize = 40.dp,
                        )
                        // Every icon uses 40.dp; changing one size alone would make the
                        // SpaceBetween gaps uneven.
                        ButtonWithIcon(
                            onClick = SurpriseReactionClick(reactionsViewModel, contentType, contentId, scope, bottomSheetState),
                            icon = R.drawable.surprise_reaction,
                            iconSize = 40.dp,
                        )
                        ButtonWithIcon(
                            onClick = ChampionsReactionClick(reactionsViewModel, contentType, contentId, scope, bottomSheetState),
                            icon = R.drawable.champions_reaction,
                            iconSize = 40.dp,
                        )
                    }
                }
            }
        }
    )
}
