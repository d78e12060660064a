package app.favourites

/** Logs the user out. */
class LogoutAction(private val viewModel: FavouritePlayerViewModel) : () -> Unit {
    override fun invoke() = viewModel.logout()
}
