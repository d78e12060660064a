package ui.message

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R

/** A message over the screen (e.g. the privacy policy a login page links to), closed by [onDismiss]. */
@Composable
fun showMessage(text: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.accept_dialog)) } },
        text = { Text(text) },
    )
}
