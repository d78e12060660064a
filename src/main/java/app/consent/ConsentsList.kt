package app.consent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.weldaria.maker.common.R
import consents.ConsentItem

/**
 * The consents of the page: the general switch first (starting at [generalChecked]; turning it
 * reports through [onGeneralChecked]) and then each consent with its answer. A mandatory consent
 * cannot be refused, and with [readOnly] nothing can be changed. Each change is reported through
 * [onToggle] (the consent) and [onChange]; tapping a consent's text calls [onInfo] with it.
 */
@Composable
fun ConsentsList(
    consents: List<ConsentItem>,
    readOnly: Boolean,
    generalChecked: Boolean,
    onGeneralChecked: (Boolean) -> Unit,
    onToggle: (ConsentItem) -> Unit,
    onChange: () -> Unit,
    onInfo: ((ConsentItem) -> Unit)? = null,
) {
    var general by remember(generalChecked) { mutableStateOf(generalChecked) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.all), Modifier.weight(1f), color = AppTheme.colors.textPrimary)
            Switch(
                checked = general,
                enabled = !readOnly,
                onCheckedChange = {
                    general = it
                    onGeneralChecked(it)
                    onChange()
                },
            )
        }
        consents.forEach { consent ->
            Row(verticalAlignment = Alignment.Top) {
                Checkbox(
                    checked = consent.accepted,
                    enabled = !readOnly && !(consent.isMandatory && consent.accepted),
                    onCheckedChange = {
                        onToggle(consent)
                        onChange()
                    },
                )
                Column(Modifier.weight(1f).clickable(enabled = onInfo != null) { onInfo?.invoke(consent) }) {
                    Text(consent.title, style = AppTheme.typography.title40, color = AppTheme.colors.textPrimary)
                    Text(consent.description, color = AppTheme.colors.textSecondary)
                }
            }
        }
    }
}

/** A change in the list drops the outcome of an earlier save, so it is not taken for a new one. */
class ConsentsListChangeAction(private val vm: ConsentsAllDspViewModel) : () -> Unit {
    override fun invoke() {
        vm.saveState.value = ConsentsAllDspViewModel.SaveState()
    }
}

/** The switch that accepts every consent of the page at once. */
object ScopeType {
    @Composable
    fun Toggle(checked: Boolean, onToggle: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.dp_button_accept), Modifier.padding(end = 8.dp), color = AppTheme.colors.textPrimary)
            Switch(checked = checked, onCheckedChange = { onToggle() })
        }
    }
}

/** The titles of the mandatory consents the user has not accepted, one a line; null when there is none. */
internal suspend fun stringBuilder(vm: ConsentsAllDspViewModel): String? =
    vm.consents.filter { it.isMandatory && !it.accepted }.joinToString("\n") { it.title }.ifEmpty { null }

/** The dialog that lists the consents still required. */
@Composable
fun ConsentsErrorDialog(text: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.alert_title)) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.accept_dialog)) } },
    )
}

/** The "consent required" dialog, shown while [mostrarDialogo]; its button closes it. */
@Composable
fun ConsentDialog(
    title: String,
    mostrarDialogo: Boolean,
    subtitle: String,
    message: String,
    onCloseConsentDialog: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!mostrarDialogo) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(subtitle) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onCloseConsentDialog) { Text(title) } },
    )
}
