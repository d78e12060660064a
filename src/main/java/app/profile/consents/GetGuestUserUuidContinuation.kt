/*
 * Returns the stored guest's uuid, or null when the use case returns none.
 */
package app.profile.consents

class GetGuestUserUuidContinuation(private val viewModel: ConsentsDspViewModel) {
    suspend fun invoke(): String? = viewModel.getLocalGuestUseCase.invoke()?.uuid
}
