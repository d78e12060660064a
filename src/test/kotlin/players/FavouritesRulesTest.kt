package players

import android.os.Looper
import app.async.Async
import app.content.model.AccountDetails
import app.data.DataLayerTest
import app.favourites.FavouritePlayerViewModel
import app.favourites.SettingInterestsViewModel
import app.usecases.LogoutUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The rules the favourite-player and interests settings rest on: their view models as the app's factory builds them,
 * against the settings service replacement, for the signed-in fan of data/accounts.json.
 */
class FavouritesRulesTest : DataLayerTest() {

    private fun signIn() {
        component.session.get().accountDetails = AccountDetails("fan-1", "token-fan-1")
    }

    private fun favouritePlayer() = FavouritePlayerViewModel(
        component.session.get(), component.favouritesDspProvider.get(), component.postFavouritesDruidProvider.get(),
        component.squadProvider.get(), component.logoutProvider.get() as LogoutUseCase
    )

    private fun interests() = SettingInterestsViewModel(
        component.session.get(), component.interestsProvider.get(), component.postInterestsDruidProvider.get()
    )

    /** Runs the main thread's work (the view models' coroutines resume there) until [done]. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun favouritePlayerAsksForATeamFirstThenListsThatTeamsSquad() {
        signIn()
        val model = favouritePlayer()
        // no favourite team saved yet: the screen asks for one and loads no squad
        until { model.selectTeamFirst.value.show }
        assertEquals(null, (model.squadState.value.result as Async.Success).value)
        model.loadSquad("team-harbor")
        until { !model.loadingState.value.isLoading && (model.squadState.value.result as? Async.Success)?.value != null }
        val squad = (model.squadState.value.result as Async.Success).value
        assertEquals(listOf("player-01", "player-02", "player-03", "player-04"), squad.data.map { it.id })
        assertEquals(false, model.selectTeamFirst.value.show)
        // a team the server doesn't know: the squad's error view
        model.loadSquad("team-unknown")
        until { model.squadState.value.result is Async.Failure }
    }

    @Test
    fun interestsListEveryKindAndMarkTheSavedOnes() {
        signIn()
        val first = interests()
        first.getInterests(app)
        until { !first.interestsState.value.isLoading }
        val offered = (first.interestsState.value.result as Async.Success).value
        assertEquals(listOf("News", "Videos", "Galleries", "Matches", "Stats", "Club"), offered.map { it.name })
        assertTrue(offered.none { it.selected })
        offered.filter { it.name in setOf("Videos", "Club") }.forEach { it.selected = true }
        first.updateInterests(offered)
        until { !first.saveState.value.isLoading }
        assertTrue(first.saveState.value.result is Async.Success)

        val again = interests()
        again.getInterests(app)
        until { !again.interestsState.value.isLoading }
        assertEquals(listOf("Videos", "Club"), (again.interestsState.value.result as Async.Success).value.filter { it.selected }.map { it.name })
    }
}
