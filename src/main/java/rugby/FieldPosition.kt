package rugby

/** Where a squad player plays on the field: among the forwards or the backs. */
enum class FieldPosition {
    FORWARD,
    BACK
}
