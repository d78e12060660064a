/*
 * Wraps a match and its events as a composable function value that, when invoked, renders
 * SummaryDetail with both.
 */
package app.summary

import androidx.compose.runtime.Composable
import app.domain.match.MatchDetail
import app.domain.match.MatchEvents

class SummaryDrawerContent(
    private val state: MatchEvents,
    private val game: MatchDetail,
): @Composable() () -> Unit {

    @Composable
    override fun invoke() {
        SummaryDetail(game, state)
    }
}
