package app.peltavio.layout

/** Hides the loaded state, clears the cache and reloads the data. */
class DismissLambda(
    private val model: PeltaVioLayoutViewModel,
) : () -> Unit {
    override fun invoke() {
        // Setting isLoaded false also hides the top bar in PeltaVioSnackbarLambda.
        model.isLoaded.value = false
        model.clearCache()
        model.reloadData()
    }
}
