package app.onboarding.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import topappbar.TopAppBar

/**
 * The top bar of the notifications step of the onboarding: [title] and a close button that goes
 * on to the main screen. With [showBigNumber] the title is repeated large under the bar.
 */
@Composable
fun GalleryItemsRowContent(
    title: String,
    navigateToMainScreen: () -> Unit,
    showBigNumber: Boolean,
) {
    Column {
        TopAppBar(title = if (showBigNumber) "" else title, onCloseClick = navigateToMainScreen)
        if (showBigNumber) {
            Text(
                text = title,
                style = AppTheme.typography.title40,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}
