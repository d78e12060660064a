package rugby.peltavio.matchevents

import androidx.compose.runtime.Composable
import timeline.components.MatchStateType
import timeline.components.MatchState

/**
 * Each lambda is a top-level val, so one instance is created and shared by every caller.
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
 * The numbered placeholders are empty and emit no UI when invoked.
 */
val placeholderLambda5 = @Composable {
}
val placeholderLambda6 = @Composable {
}
val placeholderLambda7 = @Composable {
}
val placeholderLambda8 = @Composable {
}
