package predictions

import games.GamesItem

/**
 * A match prediction the fan can make: its game, the reward and sponsor it carries, the score the
 * fan predicted and where it stands ([result]).
 */
data class Prediction(
    val id: String,
    val prediction: String,
    val restrictedToRegisteredUsers: Boolean,
    val termsAndConditions: String,
    val game: GamesItem?,
    val reward: PredictionReward?,
    val homeScore: Int?,
    val awayScore: Int?,
    val result: PredictionResult,
    val sponsor: PredictionSponsor?,
    val incentiveTitle: String,
    val incentiveSubtitle: String,
    val unregisteredTitle: String,
    val unregisteredSubtitle: String
) {
    /** The line under the title: the incentive subtitle, null when there is none. */
    val subtitle: String? get() = incentiveSubtitle.ifEmpty { null }
}
