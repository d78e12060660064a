package topappbar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * The top bar of the sign-in screens: [title] and a close button. The login screens name their
 * close action differently (navigationIcon, onBack, onCloseClick, navigationAction); whichever is
 * given closes the screen, and without one the bar has no button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    navigationIcon: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    navigationAction: (() -> Unit)? = null,
) {
    val onClose = navigationIcon ?: onBack ?: onCloseClick ?: navigationAction
    androidx.compose.material3.TopAppBar(
        title = { Text(text = title, style = AppTheme.typography.title40) },
        navigationIcon = {
            if (onClose != null) {
                IconButton(onClick = onClose) {
                    Icon(painterResource(R.drawable.close_default_line), contentDescription = "close")
                }
            }
        },
        windowInsets = WindowInsets(0, 0, 0, 0),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppTheme.colors.background,
            titleContentColor = AppTheme.colors.textPrimary,
            navigationIconContentColor = AppTheme.colors.textPrimary,
        ),
    )
}

/** The sign-in top bar of the account web views: [title] and the back action. */
@Composable
fun TopBar(title: String, onBack: () -> Unit) = TopAppBar(title = title, onBack = onBack)
