package app.consent2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.notifications.NotificationItem
import app.notifications.NotificationVisibility
import app.onboarding.notifications.NotificationsViewModel
import app.theme.AppTheme
import marketing.MarketingCloud

/** Small icon buttons shared by the cards. */
object EventIcons {
    /** The globe button that opens a website. */
    @Composable
    fun WebsiteLinkButton(onClick: () -> Unit) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(IconResourceUtils.getIconResourceId("globe", AppTheme.variant)),
                contentDescription = "Website",
                tint = AppTheme.colors.onSurface
            )
        }
    }

    /**
     * The notification switches: the user's group switch first (push delivery as a whole, which
     * needs the device's push permission) and then each visible topic. Turning the group switch
     * sets every topic; a topic switch sets only that topic and works while the group is on. The
     * list is rewritten on each change, so the screen sees it ([switchesChanged] tells a save is
     * pending; [showTopBar], [onBack] and [navigateToMainScreen] belong to the screen around it).
     */
    @Composable
    fun NotificationsList(
        modifier: Modifier,
        switchesChanged: Boolean,
        showTopBar: Boolean,
        viewModel: NotificationsViewModel,
        onBack: () -> Unit,
        navigateToMainScreen: () -> Unit,
        marketingCloud: MarketingCloud,
        flowNotifications: SnapshotStateList<NotificationItem>,
    ) {
        val context = LocalContext.current
        val groupOn = flowNotifications.firstOrNull { it.id == viewModel.userGroup }?.enabled ?: false
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            flowNotifications.filter { it.visibility == NotificationVisibility.VISIBLE }.forEach { item ->
                val isGroup = item.id == viewModel.userGroup
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(item.label, style = AppTheme.typography.title40, color = AppTheme.colors.textPrimary)
                        if (item.description.isNotEmpty()) {
                            Text(item.description, color = AppTheme.colors.textSecondary)
                        }
                    }
                    AppSwitch(
                        checked = item.enabled,
                        checkedThumbColor = AppTheme.colors.background,
                        checkedTrackColor = AppTheme.colors.primary,
                        onCheckedChange = { checked ->
                            if (isGroup && checked && !marketingCloud.isPushEnabled(context)) return@AppSwitch
                            if (!isGroup && !groupOn) return@AppSwitch
                            val changed = flowNotifications.map {
                                if (isGroup || it.id == item.id) it.copy(enabled = checked) else it
                            }
                            flowNotifications.clear()
                            flowNotifications.addAll(changed)
                        },
                    )
                }
                if (isGroup) HorizontalDivider()
            }
        }
    }
}
