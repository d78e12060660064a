/*
 * Sets the consent manager's customer id to the local guest's uuid, and does nothing when there is
 * no guest.
 */
package app.maker.ui

class SetPushologiesCustomerIdJob(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke() {
        val guest = viewModel.getLocalGuestUseCase()
        guest?.apply {
            viewModel.consentManager.setCustomerId(this.guestUuid)
        }
    }
}
