/*
 * Stores the credentials in the local auth data source, then sends a language request for the
 * username if one is given.
 */
package app.maker.ui

import app.database.entities.AuthTokenEntity

class LoginCredentialsJob(private val viewModel: MakerAppViewModel, private val username: String?,
                          private val password: String?) {
    suspend operator fun invoke() {
        val repo = viewModel.authLocalDataSource
        var entity = repo.load()
        // Updates the existing row in place, or saves a new one with id 0. Null values become
        // empty strings.
        if (entity != null) {
            entity.username = username ?: ""
            entity.password = password ?: ""
            repo.update(entity)
        } else {
            entity = AuthTokenEntity(0, username ?: "", password ?: "", "")
            repo.save(entity)
        }
        username?.apply {
            viewModel.loginManager.loginHandler().sendLanguageRequest(this)
        }
    }
}
