package predictions

import app.content.model.Image

/** The reward a prediction offers, with the texts shown before and after a hit. */
data class PredictionReward(
    val id: String,
    val name: String,
    val incentiveTitle: String,
    val incentiveSubtitle: String,
    val successTitle: String,
    val successSubtitle: String,
    val image: Image
) {
    /** The reward as the prediction card states it: its incentive title. */
    val text: String get() = incentiveTitle
}
