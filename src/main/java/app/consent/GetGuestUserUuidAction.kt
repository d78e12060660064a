/*
 * Returns the local guest's uuid via the view model, or null when no guest exists.
 */
package app.consent

import app.consent.LegalConditionsViewModel

class GetGuestUserUuidAction(private val viewModel: LegalConditionsViewModel) {
    suspend operator fun invoke(): String? {
        val localGuest = viewModel.getLocalGuestUseCase()

        return localGuest?.uuid
    }
}
