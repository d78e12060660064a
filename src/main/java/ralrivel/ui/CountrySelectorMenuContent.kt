package ralrivel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ralrivel.model.CountriesDP

/**
 * Dropdown content with one item per country.
 */
internal fun CountrySelectorMenuContent(

    countries: CountriesDP,

    onCountrySelected: (String, String) -> Unit,

    selectedCountry: String,

    selectedText: MutableState<String>,

    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    countries.data.forEach { country ->
        DropdownMenuItem(
            text = { Text(country.name) },
            onClick = ResetStateAction(
                country,
                onCountrySelected,
                selectedCountry,
                selectedText,
                expanded
            )
        )
    }
}
