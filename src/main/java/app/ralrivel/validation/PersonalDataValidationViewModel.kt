package app.ralrivel.validation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import unnamed.inputFormState0

class PersonalDataValidationViewModel(
    handle: SavedStateHandle
) : ViewModel() {

    val savedState = handle

    val street = inputFormState0(0, handle, "street")
    /**
     * Only street, number, locality, postalCode, email and phone gate formValid; route, floor,
     * staircase, country, province and iban may be empty or carry any errorId.
     */
    val route = inputFormState0(0, handle, "route")
    val number = inputFormState0(0, handle, "number")
    val floor = inputFormState0(0, handle, "floor")
    val staircase = inputFormState0(0, handle, "staircase")

    val country = inputFormState0(0, handle, "country")
    val province = inputFormState0(0, handle, "province")
    val locality = inputFormState0(0, handle, "locality")
    val postalCode = inputFormState0(0, handle, "postalCode")

    val iban = inputFormState0(0, handle, "iban")

    /**
     * An errorId of 0 also counts as valid here, unlike the pass check.
     */
    val email = inputFormState0(0, handle, "email")
    val phone = inputFormState0(0, handle, "phone")

    // special selection
    val selection = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Read-only view; updates go through selection itself.
     */
    val selectionLabel = selection.asStateFlow()

    // valid when every required form has a value and an errorId of null, -1 or 0
    val formValid = combine(email, phone, street, number, locality, postalCode) { inputFormList ->
        inputFormList.all { it.value.isNotEmpty() && ((it.errorId == null) || (it.errorId == -1) || (it.errorId == 0)) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)


}
