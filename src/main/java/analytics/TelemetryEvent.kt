package analytics

/** The outcomes of the Druid account pages that are tracked, with the action each is tracked as. */
enum class TelemetryEvent(val action: String) {
    AccountDeleted("delete-account-ok"),
    AccountDeletionFailed("delete-account-ko"),
    LoginSucceeded("login-ok"),
}
