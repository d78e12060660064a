/*
 * Keeps name, surname and country as InputFormWrapper values in a SavedStateHandle, so the form
 * survives process recreation, and derives one flag that says whether the form may be submitted.
 * updateInputs seeds all three fields from stored data, and the on…Entered callbacks replace one
 * field per edit through validated. Each field's errorId has three meanings: null means valid and
 * changed, -1 means equal to the saved value, and any other value is a string resource for an
 * error. areInputsValid combines the three flows, so it recomputes whenever any field is written.
 */
package inputvalidation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.common.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class InputValidationViewModel(
    private val handle: SavedStateHandle
) : ViewModel() {
    /**
     * Each flow reads and writes its own handle key, and every update below assigns through that
     * same key.
     */
    private val _name = handle.getStateFlow("name", InputFormWrapper())
    private val _surname = handle.getStateFlow("surname", InputFormWrapper())
    private val _country = handle.getStateFlow("country", InputFormWrapper())
    val name: StateFlow<InputFormWrapper> = _name
    val surname: StateFlow<InputFormWrapper> = _surname
    val country: StateFlow<InputFormWrapper> = _country
    /**
     * True only when name and surname are both non-empty with errorId null or -1, and at least one
     * of name, surname or country has errorId null. For example, right after updateInputs every
     * errorId is -1, so the flag is false; editing the country to a different code makes it true.
     * WhileSubscribed(5000) keeps the upstream combine alive for five seconds after the last
     * collector leaves.
     */
    val areInputsValid = combine(
        _name,
        _surname,
        _country
    ) { name, surname, country ->
        if (name.value.isNotEmpty() && name.errorId == null &&
            surname.value.isNotEmpty() && (surname.errorId == null || surname.errorId == -1)
        ) {
            true
        } else {
            (
                surname.value.isNotEmpty() && surname.errorId == null &&
                    name.value.isNotEmpty() && (name.errorId == null || name.errorId == -1)
                ) ||
                (
                    country.errorId == null &&
                        name.value.isNotEmpty() && (name.errorId == null || name.errorId == -1) &&
                        surname.value.isNotEmpty() && (surname.errorId == null || surname.errorId == -1)
                    )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * Marks every field -1, so seeded values count as acceptable but unchanged until the user
     * edits one.
     */
    fun updateInputs(name: String, surname: String, country: String) {
        handle["name"] = _name.value.copy(value = name, errorId = -1)
        handle["surname"] = _surname.value.copy(value = surname, errorId = -1)
        handle["country"] = _country.value.copy(value = country, errorId = -1)
    }

    /**
     * Each edit replaces the field's wrapper: an empty name or surname carries the required-field
     * error, text equal to the saved one is marked -1 like a seeded field, any other text is valid.
     */
    fun onNameEntered(saved: String, text: String) {
        handle["name"] = validated(saved, text, required = true)
    }

    fun onSurnameEntered(saved: String, text: String) {
        handle["surname"] = validated(saved, text, required = true)
    }

    fun onCountryEntered(saved: String, code: String) {
        handle["country"] = validated(saved, code, required = false)
    }

    /** The email is shown read-only, so an edit of it is never kept. */
    fun onEmailEntered(saved: String, text: String) = Unit

    /**
     * The required check comes first, so blank text gets the error even when saved is blank too.
     * With saved "Ana": "Ana" gives -1, "Anna" gives null, and "  " gives the required-field
     * error.
     */
    private fun validated(saved: String, text: String, required: Boolean) = InputFormWrapper(
        value = text,
        errorId = when {
            required && text.isBlank() -> R.string.error_required_field
            text == saved -> -1
            else -> null
        }
    )
}
