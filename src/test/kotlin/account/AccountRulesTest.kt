package account

import android.os.Looper
import androidx.navigation.NavDestination
import app.nav.args.NavRoute
import androidx.lifecycle.SavedStateHandle
import com.weldaria.maker.common.R
import inputvalidation.InputValidationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules of the profile form: which edits are errors and when the edit can be saved. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    @Test
    fun theProfileFormRequiresNameAndSurnameAndSavesOnlyAChange() {
        val form = InputValidationViewModel(SavedStateHandle())
        val watching = CoroutineScope(Dispatchers.Main)
        watching.launch { form.areInputsValid.collect {} }
        fun canSave(): Boolean { shadowOf(Looper.getMainLooper()).idle(); return form.areInputsValid.value }

        // The stored profile, as the form opens with it: nothing to save yet.
        form.updateInputs("Alex", "Harbor", "NL")
        assertFalse(canSave())

        form.onNameEntered("Alex", "Alexa")
        assertNull(form.name.value.errorId)
        assertTrue(canSave())

        form.onNameEntered("Alex", "")
        assertEquals(R.string.error_required_field, form.name.value.errorId)
        assertFalse(canSave())

        // Typing the stored name back is no change; a blank surname is an error as an empty one.
        form.onNameEntered("Alex", "Alex")
        assertEquals(-1, form.name.value.errorId)
        form.onSurnameEntered("Harbor", "  ")
        assertEquals(R.string.error_required_field, form.surname.value.errorId)
        assertFalse(canSave())

        // The country may be changed alone.
        form.onSurnameEntered("Harbor", "Harbor")
        form.onCountryEntered("NL", "BE")
        assertNull(form.country.value.errorId)
        assertTrue(canSave())
        watching.cancel()
    }

    /** The consents route reads its flags as the booleans its callers write into it ("consentsProfile/true/false"). */
    @Test
    fun theConsentsRouteReadsItsFlagsAsBooleans() {
        val destination = NavDestination("composable")
        destination.route = "${NavRoute.ConsentsProfileRoute.route}/{isFirstApp}/{adIdChangedEnabled}"
        NavRoute.ConsentsProfileRoute.arguments.orEmpty().forEach { destination.addArgument(it.name, it.argument) }
        fun flags(path: String): List<Boolean> {
            val args = destination.matchRoute(path)!!.matchingArgs!!
            return listOf(args.getBoolean("isFirstApp"), args.getBoolean("adIdChangedEnabled"))
        }
        assertEquals(listOf(true, false), flags("consentsProfile/true/false"))
        assertEquals(listOf(false, true), flags("consentsProfile/false/true"))
    }
}
