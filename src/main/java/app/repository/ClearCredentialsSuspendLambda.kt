package app.repository

/**
 * Missing rows are skipped rather than treated as an error.
 */
internal suspend fun ProfileRepository.clearCredentials() {
    val credentials = credentialsDao.get()
    if (credentials != null) {
        credentialsDao.delete(credentials)
    }
    val session = sessionDao.get()
    if (session != null) {
        sessionDao.delete(session)
    }
    preferences.putString("CODE_TO_GET_TOKEN", "")
}
