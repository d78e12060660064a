package app.usecases

/** The DranoLin account deletion the account screen is handed; the service offers no deletion call, so it holds none. */
class DeleteAccountDranoLinUseCase
