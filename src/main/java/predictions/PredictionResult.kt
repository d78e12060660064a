package predictions

/** Where a prediction stands: hit, missed, made and pending, open, closed, or not made. */
enum class PredictionResult {
    SUCCESS,
    FAILURE,
    PREDICTED,
    PREDICTED_ERROR,
    NOT_PREDICTED,
    BLOCKED,
    PREDICTABLE
}
