package playerdetail2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The arrow at the end of the track field; it points up while the menu ([expandedState]) is open. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrailingIconContent(expandedState: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
}
