package ralrivel.ui

/** Why a pass number was not accepted at login: too short, or a pass already added. */
sealed class PassNumberErrors {
    class UNDER : PassNumberErrors()
    object EXISTED : PassNumberErrors()
}
