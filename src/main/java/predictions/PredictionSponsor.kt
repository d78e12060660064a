package predictions

/** The sponsor of a prediction: its format, its collection of images and whether it is shown. */
data class PredictionSponsor(
    val format: String,
    val collection: List<String>,
    val active: Boolean
)
