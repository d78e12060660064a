/*
 * Holds file-level composable lambdas: four render MatchState with a fixed MatchStateType, and
 * four period lambdas render nothing, so they can be passed wherever a composable slot is
 * expected.
 */
package rugby.peltavio.matchevents

import androidx.compose.runtime.Composable
import timeline.components.MatchStateType
import timeline.components.MatchState

/**
 * As top-level vals, each lambda is created once and the same instance is shared by all callers.
 */
val penaltyShootoutLambda = @Composable {
    MatchState(state = MatchStateType.PENALTY_SHOOTOUT)
}

val pointsLambda = @Composable {
    MatchState(state = MatchStateType.POINTS)
}
val cardsLambda = @Composable {
    MatchState(state = MatchStateType.CARDS)
}
val substitutionLambda = @Composable {
    MatchState(state = MatchStateType.SUBSTITUTION)
}
/**
 * The placeholders below are empty and emit no UI when invoked.
 */
val firstHalfLambda = @Composable {
}
val secondHalfLambda = @Composable {
}
val postMatchLambda = @Composable {
}
val otherPeriodLambda = @Composable {
}
