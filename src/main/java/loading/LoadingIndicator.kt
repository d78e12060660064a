package loading

import androidx.compose.runtime.Composable
import app.ui.components.ProgressBarModule

/** The spinner a section shows while it loads. */
@Composable
fun LoadingIndicator() {
    ProgressBarModule()
}
