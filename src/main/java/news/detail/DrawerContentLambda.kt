/*
 * Returns a composable lambda that shows the view model's selected reaction type as a labelled
 * indicator with icon size 10.
 */
package news.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import reactions.ReactionsIndicator
import reactions.ReactionsViewModel

fun DrawerContentLambda(state: ReactionsViewModel) = @Composable {
    ReactionsIndicator(
        modifier = Modifier,
        sizeIcon = 10,
        type = state.getSelectedType(),
        showLabel = true
    )
}
