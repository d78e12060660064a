/*
 * Deletes the stored credentials and session when each is present, then blanks the token code
 * preference.
 */
package app.repository

internal suspend fun ProfileRepository.clearCredentials() {
    val credentials = authLocalDataSource.load()
    if (credentials != null) {
        authLocalDataSource.delete(credentials)
    }
    val session = fanLocalDataSource.load()
    if (session != null) {
        fanLocalDataSource.delete(session)
    }
    // The key is written with an empty string, not removed.
    dataStorePreferences.putString("CODE_TO_GET_TOKEN", "")
}
