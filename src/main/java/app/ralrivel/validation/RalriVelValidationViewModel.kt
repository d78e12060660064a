/*
 * Keeps a name, document number, num and pin input in a SavedStateHandle and works out from the
 * last three whether they may be submitted. inputsValid starts as false and stops collecting 5
 * seconds after its last subscriber leaves.
 */
package app.ralrivel.validation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.model.UserSession
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import unnamed.inputFormState0

class RalriVelValidationViewModel(
    handle: SavedStateHandle,
    session: UserSession,
) : ViewModel() {

    val savedState = handle

    val nameInput = inputFormState0(0, handle, "name")
    val docnumInput = inputFormState0(0, handle, "docnum")

    val numInput = inputFormState0(0, handle, "num")
    val pinInput = inputFormState0(0, handle, "pin")

    // if all 3 are valid, then can be enabled
    val inputsValid = combine(docnumInput, numInput, pinInput) { docnumForm, numForm, pinForm ->
        // every form needs a value and an errorId of null or -1, and at least one of them exactly null
        if (
            numForm.value.isNotEmpty() && numForm.errorId == null &&
                    docnumForm.value.isNotEmpty() && (docnumForm.errorId == null || docnumForm.errorId == -1) &&
                    pinForm.value.isNotEmpty() && (pinForm.errorId == null || pinForm.errorId == -1)
        ) {
            // Branch one: num's errorId is exactly null, while the other two may be null or -1.
            return@combine true
        }

        if (
            pinForm.value.isNotEmpty() && pinForm.errorId == null &&
                    docnumForm.value.isNotEmpty() && (docnumForm.errorId == null || docnumForm.errorId == -1) &&
                    numForm.value.isNotEmpty() && (numForm.errorId == null || numForm.errorId == -1)
        ) {
            // Branch two is the same check, with pin as the one that must be exactly null.
            return@combine true
        }

        // The last chance needs docnum exactly null. For example, all three at -1 fall through
        // every branch and give false, while docnum -1, num null, pin -1 already pass branch one.
        return@combine docnumForm.value.isNotEmpty() && docnumForm.errorId == null &&
                numForm.value.isNotEmpty() && (numForm.errorId == null || numForm.errorId == -1) &&
                pinForm.value.isNotEmpty() && (pinForm.errorId == null || pinForm.errorId == -1)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

}
