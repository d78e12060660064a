/*
 * Holds one composable lambda that draws the add-reaction icon, with the drawable looked up by
 * name and the current theme's icon variant.
 */
package reactions

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme as Theme
import app.content.IconResourceUtils

public object ComposableSingletons {
  public val addReactionIcon: @Composable () -> Unit = {
      Image(painterResource(IconResourceUtils.getIconResourceId("add_reaction",
          Theme.objectStyle.iconVariant)), "mas")
    }
}
