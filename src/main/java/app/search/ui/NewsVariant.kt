/*
 * Holds a stateless Compose search field that the caller drives. The caller owns the text and
 * receives every edit through onValueChange, including clearing. A (String) -> Unit such as
 * EditionViewModel can serve as that handler.
 */
package app.search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.weldaria.maker.common.R

object NewsVariant {

    /** The search query field: a search icon before the text, and a button that clears it while it holds text. */
    @Composable
    fun SearchField(value: String, onValueChange: (String) -> Unit) {
        // The field never clears itself: the clear button only sends "" through onValueChange.
        // ImeAction.Search only sets the key's label, and with no keyboardActions given, pressing
        // it does nothing here.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.search)) },
            leadingIcon = SearchComposables.searchIconLambda,
            trailingIcon = if (value.isEmpty()) null else {
                { IconButton(onClick = { onValueChange("") }, content = SearchComposables.clearIconLambda) }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        )
    }
}
