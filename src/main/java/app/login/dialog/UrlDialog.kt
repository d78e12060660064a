package app.login.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R

/** A message of the login pages (the policy address or the error text) over the web view. */
@Composable
fun UrlDialog(url: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(url) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.accept_dialog)) } },
    )
}
