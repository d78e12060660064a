/*
 * Loads the privacy policy for the DSP language into privacyPolicyState. It publishes a loading
 * state before the request and the result after.
 */
package app.consent

internal suspend fun GetPrivacyPolicyRunner(vm: ConsentsAllDspViewModel) {
        vm.privacyPolicyState.value = ConsentsAllDspViewModel.PrivacyPolicyState(isLoading = true)

        // dartzoneId holds the language value, and that value selects which policy is fetched.
        val dartzoneId = vm.language.dspLanguage
        val result = vm.privacyPolicyRepository.getPrivacyPolicy(dartzoneId)

        vm.privacyPolicyState.value = ConsentsAllDspViewModel.PrivacyPolicyState(
            privacyPolicy = result
        )
    }
