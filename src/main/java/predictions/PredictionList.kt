package predictions

/** A page of predictions with the server's total. */
data class PredictionList(
    val total: Int,
    val data: List<Prediction>
)
