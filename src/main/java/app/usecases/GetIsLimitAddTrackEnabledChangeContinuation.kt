/*
 * Toggles the guest limit-add-track flag through the wrapped use case's repository storage.
 */
package app.usecases

class GetIsLimitAddTrackEnabledChangeContinuation(
    val useCase: GetIsLimitAddTrackEnabledChangeUseCase,
) { suspend operator fun invoke() {
    return useCase.repository.guestStorage.toggleLimitAddTrackEnabled()
}
}
