package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.error.GenericErrorView

/** The error shown when the screen's requests failed; its button runs [refetch] to ask again. */
@Composable
fun AllServiceErrorLayout(refetch: () -> Unit) {
    GenericErrorView(
        title = stringResource(id = R.string.error_unknown_title),
        text = stringResource(id = R.string.error_unknown_text),
        onAction = refetch,
    )
}
