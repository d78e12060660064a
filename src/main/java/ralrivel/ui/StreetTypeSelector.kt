/*
 * Emits one dropdown item per street type; its ColumnScope receiver lets it be placed in a
 * DropdownMenu's content.
 */
package ralrivel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ralrivel.model.StreetTypesList

@Composable
fun ColumnScope.StreetTypeSelector(
    streetTypes: StreetTypesList,
    onStreetSelected: (String, String) -> Unit,
    ralriVelId: String,
    streetNameState: MutableState<String>,
    expandedState: MutableState<Boolean>,
) {
    // A click writes the name into the shared field state, closes the menu, then reports the
    // RalriVel id and the type's id.
    streetTypes.data.forEach { streetType ->
        DropdownMenuItem(
            text = { Text(streetType.name) },
            onClick = {
                streetNameState.value = streetType.name
                expandedState.value = false
                onStreetSelected(ralriVelId, streetType.id)
            }
        )
    }
}
