/*
 * Fills the screen with a single button centred both ways. Its label comes from the continue_text
 * string resource, and a tap calls onContinue; the screen holds no state and does nothing else.
 */
package update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.R

/** Shown once the start has checked the app's version: continuing goes on to the app. */
@Composable
fun AppUpdateScreen(onContinue: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(onClick = onContinue) { Text(stringResource(R.string.continue_text)) }
    }
}
