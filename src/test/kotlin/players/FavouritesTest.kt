package players

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import androidx.compose.ui.test.hasAnySibling
import kotlinx.coroutines.runBlocking
import testing.AppTest
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto

/**
 * The signed-in fan's favourites from the start: the profile's "Favourites", its favourite-team picker
 * showing the server's teams, and the choice saved on the settings service.
 */
class FavouritesTest : AppTest() {

    @Test
    fun favouriteTeamIsChosenFromTheServersTeamsAndSaved() {
        signInWithFavourites()
        tap(hasText("Favourites"))
        tap(hasText("Favourite team"))
        waitForText("Harbor City FC")
        waitForText("Northgate United")
        pickFirstCrestBeside("Harbor City FC")
        tap(hasText("Save"))
        idle(2_000)
        assertEquals("team-harbor", savedFavourites().team)
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    fun favouritePlayerIsChosenFromTheFavouriteTeamsSquadAndSaved() {
        signInWithFavourites()
        runBlocking { component().profileRepository.get().saveFavourites("fan-1", FavouritesDto(null, "team-harbor", null)) }
        tap(hasText("Favourites"))
        tap(hasText("Favourite player"))
        waitForText("Alex Archer")
        waitForText("Dario Wade")
        pickCrestAbove("Dario Wade")
        tap(hasText("Save"))
        idle(2_000)
        assertEquals("team-harbor", savedFavourites().team)
        assertEquals("player-04", savedFavourites().player)
    }

    @Test
    fun interestsAreChosenAndSaved() {
        signInWithFavourites()
        tap(hasText("Interests"))
        waitForText("Videos")
        waitForText("Club")
        clickNode(hasText("Videos"))
        tap(hasText("Save"))
        idle(2_000)
        val saved = runBlocking { component().profileRepository.get().getInterests("fan-1") }
        assertEquals(true, saved.videos)
        assertEquals(false, saved.news)
    }

    /** Taps the first crest of the list that shows [name] (the crests are tapped, the names below them are not). */
    private fun pickFirstCrestBeside(name: String) {
        compose.onAllNodes(hasClickAction().and(hasAnySibling(hasText(name))), true).onFirst().performClick()
        idle(500)
    }

    /** Taps the player's photo drawn above [name] (the photos are tapped; each cell's texts sit under its photo). */
    private fun pickCrestAbove(name: String) {
        val label = compose.onAllNodes(hasText(name), true).onFirst().fetchSemanticsNode().boundsInRoot
        val crests = compose.onAllNodes(hasClickAction(), true)
        val index = crests.fetchSemanticsNodes(false).indexOfFirst { node ->
            val crest = node.boundsInRoot
            crest.bottom <= label.top && crest.left <= label.center.x && label.center.x <= crest.right && label.top - crest.bottom < 100
        }
        crests[index].performClick()
        idle(500)
    }

    /** What the settings service holds for the signed-in fan, read through the app's own repository. */
    private fun savedFavourites() = runBlocking { component().profileRepository.get().getFavourites("fan-1") }

    /**
     * From the start: More, "Log in", the login page's redirect with the account's code, back on More; the club's
     * configuration then turns the profile's favourites and interests on (its onboarding flag); the profile.
     */
    private fun signInWithFavourites() {
        openLogin()
        loginPageRedirects("lltm://login?code=code-fan-1")
        waitForText("Alex")
        idle(1_000)
        val session = component().session.get()
        session.config = session.config.copy(onboardingActive = true)
        clickText("Alex")
        waitForText("Edit profile")
    }

    /** Runs the click action of the (merged) node that shows [matcher], wherever it lies on the page. */
    private fun tap(matcher: SemanticsMatcher) {
        compose.onAllNodes(matcher.and(hasClickAction())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        idle(500)
    }
}
