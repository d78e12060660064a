package ralrivel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.weldaria.maker.common.R

/** The banner over a ticket that was given to a companion; other statuses show nothing. */
@Composable
internal fun TicketStatusMessage(status: String) {
    if (status != "given_to_relative") return
    Text(
        text = stringResource(R.string.dp_ticket_transferred),
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.containerColor)
            .padding(AppTheme.dimens.medium),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodyMedium,
    )
}

/**
 * The note under the companion form while booking for a companion is on ([enabled]): a
 * transferred ticket can no longer be used by its owner. [private] bookings say nothing more.
 */
@Composable
internal fun BookTicketFlagsMessage(private: Boolean, enabled: Boolean) {
    if (!enabled) return
    Text(
        text = stringResource(R.string.dp_transfer_warning),
        modifier = Modifier.padding(horizontal = AppTheme.dimens.medium),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.bodySmall,
    )
}

/** The background of the drawer's bottom action area: the theme's background. */
@Composable
internal fun drawerBackgroundColor() = AppTheme.colors.background
