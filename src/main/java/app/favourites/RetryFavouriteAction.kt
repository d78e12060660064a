package app.favourites

/** Retries loading the favourites. */
class RetryFavouriteAction(private val viewModel: FavouritePlayerViewModel) : () -> Unit {
    override fun invoke() = viewModel.loadFavourites()
}
