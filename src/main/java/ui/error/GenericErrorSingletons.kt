/*
 * Holds a composable "try again" button label, created once and shared by every caller.
 */
package ui.error

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.weldaria.maker.common.R

object GenericErrorSingletons {

    /**
     * As a val on an object, this lambda is a single instance that is reused on every
     * recomposition.
     */
    val genericErrorLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.try_again),
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = AppTheme.colors.buttonColors().text(),
            style = AppTheme.typography.button10
        )
    }
}
