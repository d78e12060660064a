package account

import android.os.Looper
import androidx.navigation.NavDestination
import app.nav.args.NavRoute
import androidx.lifecycle.SavedStateHandle
import com.weldaria.maker.common.R
import inputvalidation.InputValidationViewModel
import login.dsp.getFanMeUser
import login.dsp.getTokenUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.compose.runtime.mutableStateListOf
import app.async.Async
import app.authentication.dsp.FanMeUserDataSource
import app.data.DataLayerTest
import app.di.RetainedComponentFactory
import app.di.ViewModelFactoryModule
import app.onboarding.notifications.NotificationsViewModel
import app.onboarding.notifications.SaveNotificationsRoutine
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The rules the account's screens rest on: which profile edits are errors and when the edit can be saved, the
 * consents route's flags, and the notification preferences saved and read back (against the content server replacement).
 */
class AccountRulesTest : DataLayerTest() {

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

    /** A changed country does not make the form savable while the name is left empty. */
    @Test
    fun aChangedCountryDoesNotSaveAnEmptyName() {
        val form = InputValidationViewModel(SavedStateHandle())
        val watching = CoroutineScope(Dispatchers.Main)
        watching.launch { form.areInputsValid.collect {} }
        form.updateInputs("Alex", "Harbor", "NL")
        form.onNameEntered("Alex", "")
        form.onCountryEntered("NL", "BE")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(form.areInputsValid.value)
        watching.cancel()
    }

    /** The fan read again from the sign-in service (as each opening of the profile does) stays stored for the next start. */
    @Test
    fun theFanReadAgainStaysStored() {
        val repository = component.profileRepository.get()
        val fanId = success(call { getTokenUser(repository, "code-fan-1") })?.id.orEmpty()
        repeat(2) { success(call { getFanMeUser(FanMeUserDataSource(repository), fanId) }) }
        assertEquals("Alex", call { repository.fanLocalDataSource.load() }?.name)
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

    private fun notificationsViewModel(): NotificationsViewModel {
        val factory = ViewModelFactoryModule(component, RetainedComponentFactory(component), SavedStateHandle())
        return factory.getHiltViewModelMap()[NotificationsViewModel::class.java]!!.get() as NotificationsViewModel
    }

    /** The switches as the view model lists them after loading: topic id to on or off. */
    private fun load(viewModel: NotificationsViewModel): Map<String, Boolean> {
        viewModel.notificationsState.value = NotificationsViewModel.UiNotificationsState()
        viewModel.getNotificationsForUser(checkLocalPreferences = false, firstTime = false)
        val end = System.currentTimeMillis() + 10_000
        while ((viewModel.notificationsState.value.notifications as? Async.Success)?.value == null) {
            check(System.currentTimeMillis() < end) { "no notifications: ${viewModel.notificationsForUserState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return (viewModel.notificationsState.value.notifications as Async.Success).value!!.associate { it.id to it.enabled }
    }

    /**
     * The notification preferences of the notifications screen, through the view model the app's DI builds: the
     * server's topics listed with the user's switches, a switch turned on, saved on the notifications service for
     * this device's guest, and read back into the list.
     */
    @Test
    fun aNotificationSwitchTurnedOnIsSavedForTheDevicesGuestAndReadBack() {
        call { component.createGuestUserProvider.get()() }
        val viewModel = notificationsViewModel()
        val before = load(viewModel)
        // the visible topics and their groups, and the hidden group's topics; a topic never set reads as off
        assertEquals(listOf("matches", "kickoff", "goals", "final", "news", "breaking", "updates"), before.keys.toList())
        assertEquals(setOf(false), before.values.toSet())
        val items = mutableStateListOf(*(viewModel.notificationsState.value.notifications as Async.Success).value!!.toTypedArray())
        NotificationsViewModel.updateNotificationSwitches(items, "goals", true, fromAll = false)
        call { SaveNotificationsRoutine(viewModel, items)() }
        assertEquals(true, (viewModel.saveState.value.save as Async.Success).value!!["goals"])
        assertEquals(before + ("goals" to true), load(viewModel))
    }
}
