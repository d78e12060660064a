package ui.snackbar

/** Kind of feedback a form snackbar gives; [value] is the type string FormSnackbars takes. */
enum class FeedbackType(val value: String) {
    SUCCESS("success"),
    ERROR("error"),
    FORM("form"),
}
