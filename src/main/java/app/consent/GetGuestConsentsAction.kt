/*
 * Publishes a loading state, resolves the local guest's uuid, fetches that guest's consents from
 * the repository, then replaces the state with one holding them.
 */
package app.consent

import app.consent.LegalConditionsViewModel
import kotlinx.coroutines.runBlocking

class GetGuestConsentsAction(private val viewModel: LegalConditionsViewModel) {

    suspend operator fun invoke() {

        viewModel.uiState.value = LegalConditionsViewModel.State(isLoading = true)

        // The guest uuid is resolved before the consents are requested
        val uuid = GetGuestUserUuidAction(viewModel).invoke()
            ?: ""
        // A missing guest yields an empty uuid.
        val consents = viewModel.consentsRepository.getConsents(uuid)

        viewModel.uiState.value =
            LegalConditionsViewModel.State(
                consents = consents
            )

    }
}
