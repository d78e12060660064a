/*
 * Reads whether the guest limit-add-track flag is enabled, through the wrapped use case's
 * repository storage.
 */
package app.usecases

class GetIsLimitAddTrackEnabledContinuation(
    val useCase: GetIsLimitAddTrackEnabledUseCase,
) { suspend operator fun invoke(): Boolean {
    return useCase.repository.guestStorage.isLimitAddTrackEnabled()
}
}
