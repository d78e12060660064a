package app.consent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.model.UserType
import app.theme.AppTheme
import consents.ConsentItem

/**
 * The consents of a profile's consents page, each with its answer; a tap reports the consent
 * ([onCheckConsent]). For a guest only the consents asked of guests are listed. Once there are
 * consents to answer, [onAccept] reports that the select-all box may show; [onLoadingChange]
 * reports that the list is being filled. [showToFooter] lists the descriptions too.
 */
@Composable
fun ProfileRepository(
    consents: List<ConsentItem>,
    showToFooter: Boolean,
    isGuestUser: Boolean,
    onAccept: (Boolean) -> Unit,
    onCheckConsent: (ConsentItem) -> Unit,
    onLoadingChange: (Boolean) -> Unit,
) {
    val shown = if (isGuestUser) consents.filter { it.userType.isEmpty() || UserType.GUEST.id in it.userType } else consents
    LaunchedEffect(shown.size) {
        onLoadingChange(false)
        onAccept(shown.isNotEmpty())
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        shown.forEach { consent ->
            Row(verticalAlignment = Alignment.Top) {
                Checkbox(
                    checked = consent.accepted,
                    enabled = !(consent.isMandatory && consent.accepted),
                    onCheckedChange = { onCheckConsent(consent) },
                )
                Column(Modifier.weight(1f)) {
                    Text(consent.title, style = AppTheme.typography.title40, color = AppTheme.colors.textPrimary)
                    if (showToFooter) Text(consent.description, color = AppTheme.colors.textSecondary)
                }
            }
        }
    }
}
