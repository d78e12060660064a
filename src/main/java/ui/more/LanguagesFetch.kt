package ui.more

/**
 * Fetches the languages the app offers for the More screen's language sheet, marking the app's
 * current one, the same way [SocialNetworksFetch] fills the social networks.
 */
class LanguagesFetch(private val viewModel: MoreViewModel) {

    suspend fun run() {
        viewModel.languagesState.value = MoreViewModel.UiStateLanguages(loading = true)

        viewModel.languagesState.value = MoreViewModel.UiStateLanguages(
            languages = viewModel.languagesUseCase(viewModel.language.code)
        )
    }
}
