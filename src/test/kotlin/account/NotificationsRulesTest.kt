package account

import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import app.async.Async
import app.data.DataLayerTest
import app.di.RetainedComponentFactory
import app.di.ViewModelFactoryModule
import app.onboarding.notifications.NotificationsViewModel
import app.onboarding.notifications.SaveNotificationsRoutine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The notification preferences of the notifications screen, through the view model the app's DI builds: the
 * server's topics listed with the user's switches, a switch turned on, saved on the notifications service for
 * this device's guest, and read back.
 */
class NotificationsRulesTest : DataLayerTest() {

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

    @Test
    fun aSwitchTurnedOnIsSavedForTheDevicesGuestAndReadBack() {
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
