/*
 * Lays out the edit-profile screen as a Scaffold with a titled top bar and EditProfileDrawer as
 * its content. The snackbar state, view model and both callbacks pass straight through to the
 * drawer, and onBack also drives the top bar's back action.
 */
package editprofile

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.MakerTheme
import com.weldaria.maker.common.R
import profile.AccountProfileViewModel
import topappbar.RalriVelTopBar

/**
 * If the caller passes no view model, a Hilt-provided AccountProfileViewModel is used.
 */
@Composable
fun EditProfileScreen(
    snackbarHostState: SnackbarHostState,
    viewModel: AccountProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLogout: () -> Unit
) {
    val colors = MakerTheme.LocalDesignSystem.current
    // The insets are set to zero, so the Scaffold adds no system-bar padding. The paddingValues
    // handed to the drawer then leave room only for the top bar.
    Scaffold(
        topBar = {
            RalriVelTopBar(
                title = stringResource(id = R.string.edit_profile),
                onBack = onBack
            )
        },
        containerColor = colors.backgroundColor(),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        EditProfileDrawer(
            snackbarHostState = snackbarHostState,
            onBack = onBack,
            viewModel = viewModel,
            onLogout = onLogout,
            modifier = Modifier.padding(paddingValues)
        )
    }
}
