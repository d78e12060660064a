/*
 * Calls clearSession on the login manager's handler and does nothing else.
 */
package app.maker.ui

class UpdateGuestAdIdJob(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke() {
        viewModel.loginManager.loginHandler().clearSession()
    }
}
