package app.maker.ui

/** Lee desde DataStore lo de si es la primera vez que se ejecuta la App y lo actualiza en el cache
 */
internal class IsFirstTimeAppAction(private val viewModel: MakerAppViewModel) {

    suspend operator fun invoke() {
        // A missing key counts as first run, so a fresh install reads true.
        viewModel.loginManager.isFirstTime = viewModel.dataStorePreferences.get("IS_FIRST_TIME_APP") ?: true
    }
}
