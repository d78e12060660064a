/*
 * Exercises the form, prediction and reaction paths end to end. Each test takes repositories or
 * use-case providers from the inherited component, wraps every request in call, and unwraps
 * results with success or failure. Server state persists from one call to the next within a test:
 * form ids count up per form, a stored prediction appears in the user's list, and a repeated
 * reaction undoes the earlier one. The reaction test sets the session's guest user before it takes
 * its providers or makes any reaction call.
 */
package app.data

import app.repository.AppError
import app.repository.VideoCategory.ContentTargetKind
import com.weldaria.maker.repositories.remote.dto.form.FormToSendDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import model.ReactionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import user.GuestUser

/**
 * What the app sends to the content server replacement and reads back: form responses, score
 * predictions and reactions, through the app's repositories and use cases, with the refusals the
 * server answers (a closed prediction, a form missing a required field).
 */
class PostsDataTest : DataLayerTest() {

    @Test
    fun formResponsesAreStoredAndMissingRequiredFieldsComeBackAsViolations() {
        val forms = component.formRepository
        // Both responses go to the same form id, so the second one follows the first in that
        // form's sequence.
        val first = call { forms.sendForm("form-contact", FormToSendDto(null, mapOf("name" to "Ana", "email" to "ana@example.org"))) }
        val second = call { forms.sendForm("form-contact", FormToSendDto(null, mapOf("name" to "Ben", "email" to "ben@example.org"))) }
        assertEquals("200", first.code)
        assertEquals("Thanks, we will reply soon.", first.message)
        // Ids are the form id plus a counter starting at 1, in the order the responses were sent:
        // first "form-contact-1", then "form-contact-2".
        assertEquals(listOf("form-contact-1", "form-contact-2"), listOf(first.id, second.id))

        // Without "email" the reply carries code "422", held as a String on this DTO, and one
        // violation whose propertyPath names the missing field.
        val refused = call { forms.sendForm("form-contact", FormToSendDto(null, mapOf("name" to "Cid"))) }
        assertEquals("422", refused.code)
        assertEquals(listOf("email"), refused.violations?.map { it?.propertyPath })
    }

    @Test
    fun aGuestsPredictionIsStoredAndAClosedOneIsRefused() {
        // Invoking the provider's use case with no arguments lists every prediction in server
        // order, including the closed "pred-closed".
        val open = success(call { component.predictionsProvider.get()() })
        assertEquals(listOf("pred-1", "pred-2", "pred-closed"), open.data.map { it.id })
        // The user's list later reads homeScore 2 and awayScore 1, so the second and third
        // arguments are the home score and then the away score.
        success(call { component.postPredictionProvider.get()("pred-1", PredictDto("guest-7", 2, 1)) })
        val closed = failure(call { component.postPredictionProvider.get()("pred-closed", PredictDto("guest-7", 0, 0)) })
        // A closed prediction is refused as an AppError.ClientError carrying 409, not as a
        // success.
        assertTrue(closed is AppError.ClientError && closed.code == 409)

        val misc = component.miscellaneousApi
        // The guest id with a null first argument and the configured subscription key.
        // body()!!.data!! fails the test outright if the reply has no body or no data.
        val mine = call { misc.getUserPredictions(null, "guest-7", component.repositoryConfig.subscriptionKey) }.body()!!.data!!
        // Only "pred-1" is listed, so the refused prediction on "pred-closed" was not stored.
        assertEquals(listOf("pred-1"), mine.map { it.id })
        assertEquals(2 to 1, mine[0].homeScore to mine[0].awayScore)
    }

    @Test
    fun aUsersReactionIsCountedReadBackAndTakenBackWhenGivenAgain() {
        // Only the id "guest-7" matters here; it matches the guest used in the prediction test.
        component.session.get().guestUser = GuestUser("guest-7", "", 0, 0, "", "", false, true, "NL", 0, 0)
        val counts = component.reactionsProvider.get()
        val post = component.postUserReactionProvider.get()
        val mine = component.userReactionProvider.get()

        // Posting returns the user's reaction as it stands after the post.
        assertEquals("celebration", success(call { post.execute(ContentTargetKind.NEWS, "news-01", ReactionRequest("celebration")) })!!.type)
        assertEquals(1, success(call { counts.execute(ContentTargetKind.NEWS, "news-01") })!!.celebration)
        assertEquals("celebration", success(call { mine.execute(ContentTargetKind.NEWS, "news-01") })!!.type)
        // Counts are kept per target kind: the same id "news-01" under VIDEOS still has no
        // celebration.
        assertEquals(0, success(call { counts.execute(ContentTargetKind.VIDEOS, "news-01") })!!.celebration)

        // Posting the same type a second time takes the reaction back: the returned type is null
        // and the count returns to 0.
        assertNull(success(call { post.execute(ContentTargetKind.NEWS, "news-01", ReactionRequest("celebration")) })!!.type)
        assertEquals(0, success(call { counts.execute(ContentTargetKind.NEWS, "news-01") })!!.celebration)
        // "anger" is not an accepted type and is refused with 422.
        assertEquals(422, failure(call { post.execute(ContentTargetKind.NEWS, "news-01", ReactionRequest("anger")) }).code)
    }
}
