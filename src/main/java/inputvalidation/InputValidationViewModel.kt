package inputvalidation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class InputValidationViewModel(
    private val handle: SavedStateHandle
) : ViewModel() {
    /**
     * Each field lives in SavedStateHandle under its key, so values survive process recreation.
     */
    private val _name = handle.getStateFlow("name", InputFormWrapper())
    private val _surname = handle.getStateFlow("surname", InputFormWrapper())
    private val _country = handle.getStateFlow("country", InputFormWrapper())
    /**
     * Emits false until the first combined value arrives.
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
                (country.errorId == null)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * Writing through the handle makes the matching state flows emit; every call overwrites all
     * three keys and sets each errorId to -1.
     */
    fun updateInputs(name: String, surname: String, country: String) {
        handle["name"] = _name.value.copy(value = name, errorId = -1)
        handle["surname"] = _surname.value.copy(value = surname, errorId = -1)
        handle["country"] = _country.value.copy(value = country, errorId = -1)
    }
}
