/*
 * Confirm handler: clears isSubmitting, then calls onConfirm with items, selections and an empty
 * answer list, or, if not enabled, sets isSubmitting back to true.
 */
package app.forms

import androidx.compose.runtime.MutableState
import app.form.model.FormAnswer2
import app.form.FormField
import app.forms.validation.Attachment

class ConfirmAction(
    private val isSubmitting: MutableState<Boolean>,
    private val enabled: Boolean?,
    private val onConfirm: (List<FormField>, ArrayList<Attachment>, List<FormAnswer2>) -> Unit,
    private val items: List<FormField>,
    private val selections: ArrayList<Attachment>
) : () -> Unit {

    override fun invoke() {
        isSubmitting.value = false
        // A null enabled takes the disabled branch, the same as false.
        if (enabled == true) {
            onConfirm(items, selections, emptyList())
        } else {
            isSubmitting.value = true
        }
    }
}
