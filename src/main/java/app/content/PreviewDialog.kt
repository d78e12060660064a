package app.content

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.domain.grid.AccessControl
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * The access code dialog of a restricted page: its access title and subtitle, a hidden field
 * writing [password], marked when [isError] (the last code was refused), and a confirm button
 * that runs [onSubmit]. It cannot be dismissed without a code.
 */
@Composable
fun PreviewDialog(
    access: AccessControl,
    password: MutableState<String>,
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
                    value = password.value,
                    onValueChange = { password.value = it },
                    isError = isError,
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                )
            }
        },
        confirmButton = {
            TextButton(onClick = onSubmit, enabled = password.value.isNotEmpty()) {
                Text(stringResource(R.string.confirm))
            }
        },
    )
}
