/*
 * Renders the delete-account label in the theme's onSurface color and labelLarge style, with a
 * preview showing AccountProfileDrawer with no-op delete and change-password callbacks.
 */
package profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.theme.AppTheme
import com.weldaria.maker.common.R

@Composable
fun DeleteAccountLabel() {
    Text(
        text = stringResource(R.string.delete_account),
        color = AppTheme.colors.text.onSurface,
        style = AppTheme.typography.labelLarge
    )
}

@Preview
@Composable
private fun AccountScreenPreview() {
    // The unnamed true fills the drawer's second parameter.
    AccountProfileDrawer(modifier = Modifier, true, onClickDelete = EmptyCallback, onClickChangePassword = EmptyAction)
}
