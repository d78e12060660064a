/*
 * Keeps the personal-data form's fields in a SavedStateHandle and works out whether the form can
 * be submitted. inputFormState0 makes each field flow from the handle and a key. Each on...Entered
 * handler writes a fresh InputFormWrapper under that same key, so the two key strings must match.
 * formValid then combines the six required fields into one Boolean.
 */
package app.ralrivel.validation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import com.weldaria.maker.common.R
import inputvalidation.InputFormWrapper
import unnamed.inputFormState0

class PersonalDataValidationViewModel(
    handle: SavedStateHandle
) : ViewModel() {

    /**
     * The handlers write through this alias, using the same keys that were given to
     * inputFormState0.
     */
    val savedState = handle

    val street = inputFormState0(0, handle, "street")
    val route = inputFormState0(0, handle, "route")
    val number = inputFormState0(0, handle, "number")
    val floor = inputFormState0(0, handle, "floor")
    val staircase = inputFormState0(0, handle, "staircase")

    val country = inputFormState0(0, handle, "country")
    val province = inputFormState0(0, handle, "province")
    val locality = inputFormState0(0, handle, "locality")
    val postalCode = inputFormState0(0, handle, "postalCode")

    val iban = inputFormState0(0, handle, "iban")

    val email = inputFormState0(0, handle, "email")
    val phone = inputFormState0(0, handle, "phone")

    // special selection
    val selection = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Read-only view of selection for observers; writes go through selection itself.
     */
    val selectionLabel = selection.asStateFlow()

    // valid when every required form has a value and an errorId of null, -1 or 0
    val formValid = combine(email, phone, street, number, locality, postalCode) { inputFormList ->
        inputFormList.all { it.value.isNotEmpty() && ((it.errorId == null) || (it.errorId == -1) || (it.errorId == 0)) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Each edit replaces the field's wrapper: an empty required field (those that gate formValid)
     * carries the required-field error, text equal to the saved one is marked -1 like a seeded
     * field, any other text is valid.
     */
    fun onStreetEntered(saved: String, text: String) { savedState["street"] = validated(saved, text, required = true) }
    /**
     * Optional fields never get the required error: with saved "x", blank text is stored with a
     * null errorId, and with a blank saved value it is marked -1.
     */
    fun onRouteEntered(saved: String, text: String) { savedState["route"] = validated(saved, text, required = false) }
    fun onNumberEntered(saved: String, text: String) { savedState["number"] = validated(saved, text, required = true) }
    fun onFloorEntered(saved: String, text: String) { savedState["floor"] = validated(saved, text, required = false) }
    fun onStaircaseEntered(saved: String, text: String) { savedState["staircase"] = validated(saved, text, required = false) }
    fun onCountryEntered(saved: String, text: String) { savedState["country"] = validated(saved, text, required = false) }
    fun onLocalityEntered(saved: String, text: String) { savedState["locality"] = validated(saved, text, required = true) }
    fun onPostalCodeEntered(saved: String, text: String) { savedState["postalCode"] = validated(saved, text, required = true) }
    fun onIbanEntered(saved: String, text: String) { savedState["iban"] = validated(saved, text, required = false) }
    fun onEmailEntered(saved: String, text: String) { savedState["email"] = validated(saved, text, required = true) }
    fun onPhoneEntered(saved: String, text: String) { savedState["phone"] = validated(saved, text, required = true) }

    /** The document number field is read-only, so an edit of it is never kept. */
    fun onDocumentNumberEntered(saved: String, text: String) = Unit

    /**
     * Order matters: the blank check runs before the saved comparison, so a required field with
     * saved "" and text "" gets the error, not -1.
     */
    private fun validated(saved: String, text: String, required: Boolean) = InputFormWrapper(
        value = text,
        errorId = when {
            // isBlank also catches whitespace, so text "  " on a required field is rejected even
            // though formValid itself only checks isNotEmpty.
            required && text.isBlank() -> R.string.error_required_field
            // formValid accepts -1, so entering the saved text again leaves the field counted as
            // valid.
            text == saved -> -1
            else -> null
        }
    )

}
