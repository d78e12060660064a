/*
 * Keeps the enter button's label composable in an object, so every caller shares one lambda
 * instance instead of creating a new one on each composition.
 */
package dranolin.signin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme.MakerTheme
import com.weldaria.maker.common.R

internal object SignInDrawerSingletons {

    /** Label of the sign-in drawer's enter button. */
    val enterButtonContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enter),
            color = Color(0xFF16002B),
            style = MakerTheme.typography.button10,
        )
    }
}
