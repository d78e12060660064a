package engagement

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.content.model.AccountDetails
import app.data.DataLayerTest
import app.di.RetainedComponentFactory
import app.di.ViewModelFactoryModule
import app.repository.VideoCategory.ContentTargetKind
import com.melmetix.engagementsdk.chat.processGetMessageCountResult
import com.melmetix.network.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import reactions.ReactionsViewModel
import user.GuestUser

/**
 * The rules of the reactions bar's view model, built by the app's own DI against the server replacement:
 * a new reaction moves the user's count from the old type to the new one, the same one again takes it
 * back, a guest is asked to log in and sends nothing, and a refused reaction asks for a login. And the
 * match commentary's use case: empty before a match starts, a failure for an unknown match. A chat's
 * message count is read whole, and an empty body counts none.
 */
class EngagementRulesTest : DataLayerTest() {

    private fun viewModel() = ViewModelFactoryModule(component, RetainedComponentFactory(component), SavedStateHandle())
        .reactionsViewModelProvider.get() as ReactionsViewModel

    private fun counts(vm: ReactionsViewModel) = success(vm.reactionsState.value.reactions)!!.let {
        listOf(it.sad, it.celebration, it.champions, it.surprise)
    }

    /** Runs the main looper until [done] holds (the view model's calls resume there). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The counts, as the bar loads them. */
    private fun load(vm: ReactionsViewModel, id: String) {
        vm.getReactions(ContentTargetKind.GALLERIES, id)
        until { !vm.reactionsState.value.loading }
    }

    private fun click(vm: ReactionsViewModel, id: String, type: String) {
        vm.clickReaction(ContentTargetKind.GALLERIES, id, type)
        shadowOf(Looper.getMainLooper()).idle()
        until { !vm.userReactionLoading.value }
    }

    @Test
    fun aFansReactionMovesBetweenTypesAndIsTakenBackWhenGivenAgain() {
        component.session.get().accountDetails = AccountDetails("fan-1", "token-fan-1")
        val vm = viewModel()
        load(vm, "gallery-01")
        assertEquals(listOf(0, 0, 0, 0), counts(vm))

        click(vm, "gallery-01", "celebration")
        assertEquals(listOf(0, 1, 0, 0), counts(vm))
        click(vm, "gallery-01", "sad")
        assertEquals(listOf(1, 0, 0, 0), counts(vm))
        assertEquals("sad", vm.getSelectedType())
        // The server agrees: a new view model reads the same counts and the fan's own reaction.
        val again = viewModel()
        load(again, "gallery-01")
        again.getUserReactions(ContentTargetKind.GALLERIES, "gallery-01")
        until { again.getSelectedType().isNotEmpty() }
        assertEquals(listOf(1, 0, 0, 0), counts(again))
        assertEquals("sad", again.getSelectedType())

        click(vm, "gallery-01", "sad")
        assertEquals(listOf(0, 0, 0, 0), counts(vm))
        assertEquals("", vm.getSelectedType())
        assertFalse(vm.loginRequired.value)

        // A reaction the server refuses is reported as needing a login; the counts stay.
        click(vm, "gallery-01", "anger")
        assertTrue(vm.loginRequired.value)
        assertEquals(listOf(0, 0, 0, 0), counts(vm))
    }

    @Test
    fun aGuestIsAskedToLogInAndSendsNothing() {
        val session = component.session.get()
        session.accountDetails = null
        session.guestUser = GuestUser("guest-7", "", 0, 0, "", "", false, true, "NL", 0, 0)
        val vm = viewModel()
        load(vm, "gallery-02")
        click(vm, "gallery-02", "champions")
        assertTrue(vm.guestUser.value)
        assertEquals(listOf(0, 0, 0, 0), counts(viewModel().also { load(it, "gallery-02") }))
    }

    @Test
    fun aMatchsCommentaryIsEmptyBeforeItStartsAndAnUnknownMatchFails() {
        val comments = component.commentsMatchProvider.get()
        assertTrue(success(call { comments.getCommentsMatch("game-010") }).data.isEmpty())
        assertEquals(404, failure(call { comments.getCommentsMatch("game-999") }).code)
    }

    @Test
    fun aChatsMessageCountIsReadWholeAndAnEmptyBodyCountsNone() {
        assertEquals(300, processGetMessageCountResult(NetworkResult.Success("300")))
        assertEquals(0, processGetMessageCountResult(NetworkResult.Success("")))
    }
}
