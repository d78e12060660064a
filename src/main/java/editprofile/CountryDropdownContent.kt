/*
 * Renders one dropdown menu item per country, as a ColumnScope extension, so it can only be called
 * from inside a column-like menu scope. Each item's click handler is a CountrySelectAction built
 * from the shared selection map, callback, field name and expanded flag, so picking an item
 * replaces the selection, closes the menu and reports the choice.
 */
package editprofile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import model.CountryList

class CountryDropdownContent(
	private val countries: CountryList,
	private val selectedValues: SnapshotStateMap<String, String>,
	private val onSelectCountry: (String, String) -> Unit,
	private val countryField: String,
	private val expandedState: MutableState<Boolean>
) {

	/**
	 * Renders the content for the country selection dropdown.
	 * Each country is displayed as a dropdown item.
	 */
	@Composable
	fun ColumnScope.Content() {
		// Items follow the list's own order, and a fresh action object is built for each item on
		// every recomposition.
		countries.items.forEach { country ->
			DropdownMenuItem(
				text = { Text(country.name) },

				onClick = CountrySelectAction(
					values = selectedValues,
					country = country,
					onSelect = onSelectCountry,
					currentField = countryField,
					expanded = expandedState
				)
			)
		}
	}
}
