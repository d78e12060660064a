/*
 * Sets guestState to loading, then passes both id lists to putGuestUserUseCase. Its result then
 * replaces the loading state; if the call throws, the loading state remains.
 */
package app.profile.consents

class PutGuestUserContinuation(
    private val outerViewModel: ConsentsDspViewModel,
    private val consentIds: List<String>,
    private val revokedConsentIds: List<String>
) {
    suspend fun invoke() {
        outerViewModel.guestState.value = ConsentsDspViewModel.GuestState(isLoading = true)
        val res = outerViewModel.putGuestUserUseCase.invoke(consentIds, revokedConsentIds)
        outerViewModel.guestState.value = ConsentsDspViewModel.GuestState(result = res)
    }
}
