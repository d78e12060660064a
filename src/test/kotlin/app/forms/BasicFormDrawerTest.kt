/*
 * Checks that BasicFormDrawer calls onSend once per submit request, even when the form is redrawn
 * while submitRequested stays true. The request flag lives in a mutableStateOf read inside
 * setContent, so changing it recomposes the drawer. The same FormDataEntryHandler is passed to the
 * drawer and used for the entries. Each step runs in runOnIdle, so composition settles before the
 * next one.
 */
package app.forms

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import app.form.FormField
import app.form.copy
import app.forms.validation.FieldType
import app.forms.validation.FormDataEntryHandler
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralrivel.ui.OfferOptions

@RunWith(RobolectricTestRunner::class)
class BasicFormDrawerTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aRequestSendsTheValidFormOnceWhileItStaysSet() {
        val preset = OfferOptions("offer-1", "Offer", "", "bonus-1")
        val viewModel = FormDataEntryHandler()
        val requested = mutableStateOf(false)
        var sent = 0
        compose.setContent {
            BasicFormDrawer(
                questions = listOf(FormField.empty().copy(path = "name", label = "Name")),
                textButton = "Send", preset = preset, onSend = { _, _, _ -> sent++ }, viewModel = viewModel,
                isSubmitting = false, reload = false, showSubmitButton = false,
                submitRequested = requested.value, showErrors = true,
            )
        }
        // A valid entry for field 0 comes first, so the form is already valid when the request
        // arrives.
        compose.runOnIdle { viewModel.onDataEntered(0, "Ann", null, FieldType.TEXT, true, preset) }
        compose.runOnIdle { requested.value = true }
        // Another entry redraws the form while the request is still set.
        compose.runOnIdle { viewModel.onDataEntered(0, "Anna", null, FieldType.TEXT, true, preset) }
        // The redraw after the second entry must not send again, so sent stays at 1.
        compose.runOnIdle { assertEquals(1, sent) }
    }
}
