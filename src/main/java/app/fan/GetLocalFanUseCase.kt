package app.fan

/**
 * The local fan lookup the More screen's ViewModel is handed; the screen reads the fan through
 * its session, so no member is called on it yet.
 */
class GetLocalFanUseCase
