/*
 * Keeps the match events and the match detail so that invoking the instance composes scorerDrawer
 * with both.
 */
package app.ui.gamedetail

import androidx.compose.runtime.Composable
import app.domain.match.MatchDetail
import app.domain.match.MatchEvents

class MatchRestartLambda
    (private val model: MatchEvents,
     private val match: MatchDetail) {

    @Composable
    operator fun invoke() {
         scorerDrawer(model, match)
    }

}
