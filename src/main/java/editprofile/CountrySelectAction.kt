/*
 * Click handler that selects one country, closes the menu, then reports the field name and the
 * country code.
 */
package editprofile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import model.Country

class CountrySelectAction(
    private val values: SnapshotStateMap<String, String>,
    private val country: Country,
    private val onSelect: (String, String) -> Unit,
	private val
	currentField: String,
	private val expanded: MutableState<Boolean>
) : (() -> Unit) {

    override fun invoke() {
        // Clearing first leaves exactly one entry, so keys.first() below returns the code just
        // stored.
        values.clear()
        values[country.code] = country.name

        expanded.value = false
        onSelect(currentField, values.keys.first())
    }
}
