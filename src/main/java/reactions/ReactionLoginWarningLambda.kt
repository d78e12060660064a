/*
 * Holds one composable lambda that shows the register_me string in the theme's button typography.
 * Its color is worked out at composition from the current composer and the TEXT_STRONG key.
 */
package reactions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.weldaria.maker.common.R

object ReactionLoginWarningLambda {
  /**
   * JvmField exposes INSTANCE to Java callers as a plain static field.
   */
  @JvmField
  val INSTANCE: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.register_me),
      color = Color(androidx.compose.foundation.d_2.b(currentComposer, 0, "TEXT_STRONG",
          androidx.compose.foundation.e.c(currentComposer, 0)).toULong()),
      style = AppTheme.typography.button
    )
  }
}
