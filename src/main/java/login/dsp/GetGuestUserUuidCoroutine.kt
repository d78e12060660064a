package login.dsp

/**
 * Coroutine that returns the uuid of the locally stored guest user
 *
 * @param viewModel The view model providing the local guest use case
 */
class GetGuestUserUuidCoroutine(private val viewModel: LoginScreenDspViewModel) {
    /**
     * Returns null when the use case finds no local guest user.
     */
    suspend fun run(): String? {
        val userData = viewModel.getLocalGuestUseCase.invoke()
        return userData?.uuid
    }
}
