/*
 * Sets uiState to loading, then replaces it with the social networks from the use case.
 */
package ui.more

class SocialNetworksFetch(private val viewModel: MoreViewModel) {

    suspend fun run() {
        viewModel.uiState.value = MoreViewModel.UiState(loading = true)

        viewModel.uiState.value = MoreViewModel.UiState(

            socialNetworks = viewModel.getSocialNetworksUseCase()
        )
    }
}
