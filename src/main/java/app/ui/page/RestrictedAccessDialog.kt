package app.ui.page

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.domain.grid.AccessControl
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * Asks for a restricted page's access code: the page's access title and subtitle over a field
 * bound to [accessCode]; [isError] marks a code that was refused. The dialog stays until a code is
 * accepted.
 */
@Composable
fun RestrictedAccessDialog(
    access: AccessControl,
    accessCode: MutableState<String>,
    isError: Boolean,
    onSubmit: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = {},
        title = { Text(access.accessControlTitle, style = AppTheme.typography.title) },
        text = {
            Column {
                Text(access.accessControlSubtitle, style = AppTheme.typography.body)
                OutlinedTextField(
                    value = accessCode.value,
                    onValueChange = { accessCode.value = it },
                    isError = isError,
                    singleLine = true,
                )
                if (isError) {
                    Text(stringResource(R.string.error_unknown_text), color = AppTheme.colors.negative.primary)
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onSubmit) { Text(stringResource(R.string.accept_dialog)) }
        },
    )
}
