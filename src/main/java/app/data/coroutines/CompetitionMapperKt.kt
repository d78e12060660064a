/*
 * Holds top-level helpers: a mode check, a wrapper that copies a ByteReadChannel and reports the
 * total, a routine that resumes a continuation with a ResumableTask's outcome, and converters from
 * CompetitionSkeletonDto and RoundDto to domain models. The converters hand nested conversions to
 * DtoMappers and ModelMappers and replace each null top-level field with a fixed default.
 * toCompetitionSkeleton calls toRound for every round. None of these functions keep shared state.
 */
package app.data.coroutines

import com.weldaria.maker.repositories.remote.dto.teams.competition.CompetitionSkeletonDto
import com.weldaria.maker.repositories.remote.dto.teams.competition.RoundDto
import app.navigation.ComparatorNavigation
import competitionmodels.CompetitionEdition
import competitionmodels.Season
import app.competition.CompetitionSkeleton
import app.competition.Round
import concurrency.DispatchingContinuation
import concurrency.NO_THREAD_ELEMENTS
import concurrency.restoreThreadContext
import concurrency.updateThreadContext
import app.teamstats.GameWeekRound
import app.teamstats.Gameweek
import playerdetail.Gender
import app.mappers3.ModelMappers
import app.content.model.Image
import images.ImageSize
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.writer
import mappers.DtoMappers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * True only for modes 1 and 2; for example, 0 or 3 gives false.
 */
fun isCancellableMode(mode: Int): Boolean = mode == 1 || mode == 2

/**
 * Returns the writer's channel at once, while a coroutine in GlobalCoroutineScope copies into it
 * with auto-flush on (the true argument). The caller reads from the returned channel as bytes
 * arrive.
 */
fun ByteReadChannel.observe(
    context: CoroutineContext,
    contentLength: Long?,
    listener: suspend (Long, Long?) -> Unit
): ByteReadChannel =
    GlobalCoroutineScope.writer(context, true) {
        // passes the source on and reports the number of bytes written
        val copied = this@observe.copyTo(channel)
        // Runs once, after copyTo returns at the end of the source; it does not report
        // intermediate progress. contentLength is forwarded unchanged and may be null.
        listener(copied, contentLength)
    }.channel

fun <T> ResumableTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // The state is taken once, and the outcome is fixed before any resumption, so both branches
    // deliver the same Result.
    val state = takeState()
    val exception = exceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(successfulResult<T>(state))
    // The undispatched path resumes the inner continuation on the current thread. The other path
    // resumes through the delegate and leaves scheduling to it.
    if (undispatched) {
        // The cast throws ClassCastException if the delegate is not a DispatchingContinuation.
        val dispatched = delegate as DispatchingContinuation<T>
        val continuation = dispatched.continuation
        val context = continuation.context
        // Installs the continuation's thread context for the call. oldValue is what must be put
        // back afterwards.
        val oldValue = updateThreadContext(context, dispatched.countOrElement)
        // A completion is created only when the update installed something (oldValue is not
        // NO_THREAD_ELEMENTS); otherwise no restore tracking is needed.
        val undispatchedCompletion =
            if (oldValue !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(continuation, context, oldValue) else null
        try {
            continuation.resumeWith(result)
        } finally {
            // The finally block runs even if resumeWith throws. The context is restored when there
            // is no completion, or when clearThreadContext reports that it should be.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * A null season becomes an empty Season and a null competition becomes an all-empty
 * ComparatorNavigation. A null edition instead becomes a CompetitionEdition built from fixed
 * literal values, not empty ones.
 */
fun CompetitionSkeletonDto.toCompetitionSkeleton(): CompetitionSkeleton {
    val season = this.season?.let { DtoMappers.seasonToModel(it) } ?: Season(id = "", value = "")
    val edition = this.edition?.let { DtoMappers.editionToModel(dto = it) } ?: CompetitionEdition(
        ComparatorNavigation(
            "18d6fee0-d3bb-4624-b4d2-ac5b16ab498c", "Jupiler Pro League", "Alev\u00edn",
            Image.empty(), Gender("354c48b0-712d-4c1b-abb3-73623203d5c4", "Male", "male"),
            "354c48b0-712d-4c1b-abb3-73623203d5c4", true, true, "jupiler-pro-league", "Competition Seo Title",
            "Competition Seo Description", false, listOf("354c48b0-712d-4c1b-abb3-73623203d5c4"), "generic",
            "afa72719-a101-4eec-8e94-6dd2426fcbb0", true, "client", listOf("23"), null, null
        ), "", ""
    )
    val competition = this.competition?.let { DtoMappers.competitionToModel(dto = it) } ?: ComparatorNavigation(
        "", "", "", Image("", "", "", "", ImageSize("", "")), Gender("", "", ""),
        "", false, true, "", "", "", false, emptyList(), "", "", false, "", emptyList(), "", null
    )
    // Each round goes through toRound, so its own null fields are defaulted too.
    val rounds = this.rounds?.map { it.toRound() } ?: emptyList()
    // A null gameweek becomes a Gameweek with empty strings, 0 and an empty round.
    val currentGameweek = this.currentGameweek?.let { DtoMappers.gameweekToModel(it) }
        ?: Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList()))

    return CompetitionSkeleton(
        season = season,
        edition = edition,
        competition = competition,
        rounds = rounds,
        currentGameweek = currentGameweek
    )
}

/**
 * Each null string becomes "" and each null list becomes empty. A null currentGameweek gets the
 * same default Gameweek that toCompetitionSkeleton uses.
 */
fun RoundDto.toRound(): Round {
    return Round(
        id = this.id.orEmpty(),
        name = this.name.orEmpty(),
        type = this.type.orEmpty(),
        groups = this.groups?.map { ModelMappers.toGroup(it) } ?: emptyList(),
        gameweeks = this.gameweeks?.map { DtoMappers.gameweekToModel(it) } ?: emptyList(),
        currentGameweek = this.currentGameweek?.let { DtoMappers.gameweekToModel(it) }
            ?: Gameweek("", "", "", 0, GameWeekRound("", "", "", emptyList()))
    )
}
