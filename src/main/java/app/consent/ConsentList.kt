package app.consent

import androidx.compose.runtime.Composable
import consents.ConsentItem

/**
 * The consents list of ConsentsAllScreen: as [ConsentsList], with [onInfo] called with the consent
 * whose text is tapped.
 */
@Composable
fun ConsentList(
    consents: List<ConsentItem>,
    readOnly: Boolean,
    generalChecked: Boolean,
    onGeneralChecked: (Boolean) -> Unit,
    onToggle: (ConsentItem) -> Unit,
    onInfo: (ConsentItem) -> Unit,
) = ConsentsList(consents, readOnly, generalChecked, onGeneralChecked, onToggle, onChange = {}, onInfo = onInfo)
