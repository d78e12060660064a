package app.maker.ui

class UpdateGuestAdIdJob(private val viewModel: MakerViewModel) {
    suspend operator fun invoke() {
        viewModel.loginManager.loginHandler().clearSession()
    }
}
