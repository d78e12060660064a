/*
 * A full-screen, centred error message with one button that calls onRetry. The button is labelled
 * with the continue_text string.
 */
package retry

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

/** Shown when the start failed: says so and starts it again on [onRetry]. */
@Composable
fun PreviewAppUpdate(onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same generic unknown-error text is shown whatever made the start fail.
        Text(stringResource(R.string.error_unknown_text))
        Button(onClick = onRetry) { Text(stringResource(R.string.continue_text)) }
    }
}
