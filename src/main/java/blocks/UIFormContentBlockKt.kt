/*
 * Hands a form block's form state and preset to FormScreen and passes the caller's snackbar host
 * and placeholder callback through unchanged; this wrapper adds no layout of its own.
 */
package blocks

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.content.block.FormContentBlock
import app.forms.FormScreen
import app.state.Placeholder

@Composable
fun UIFormContentBlock(
    contentBlock: FormContentBlock,
    snackbarHostState: SnackbarHostState,
    isErrorOrEmptyModule: (Placeholder) -> Unit
) {
        FormScreen(
            state = contentBlock.form,
            preset = contentBlock.preset,
            snackbarHostState = snackbarHostState,
            isErrorOrEmptyModule = isErrorOrEmptyModule
        )

}
