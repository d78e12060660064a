/*
 * Returns the account details token, or null when the use case returns none.
 */
package app.profile.consents

class GetTokenContinuation(private val viewModel: ConsentsDspViewModel) {
    suspend fun invoke(): String? = viewModel.getAccountDetailsUseCase.invoke()?.token
}
