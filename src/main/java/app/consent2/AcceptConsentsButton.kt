package app.consent2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldaria.maker.common.R

/**
 * The save button of a consents page, shown while there is something to save ([visible]); on the
 * first-run page ([showBackButton] false) it always shows, so the user can go on.
 */
@Composable
fun AcceptConsentsButton(showBackButton: Boolean, visible: Boolean, onClickAcceptAll: () -> Unit) {
    if (!visible && showBackButton) return
    Button(onClick = onClickAcceptAll, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.save_changes))
    }
}
