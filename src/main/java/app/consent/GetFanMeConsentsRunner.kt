/*
 * Fetches fan-me consents for the guest user's uuid and publishes the result, marking
 * fanMeConsentsState as loading first.
 */
package app.consent

internal suspend fun GetFanMeConsentsRunner(vm: ConsentsAllDspViewModel) {
        vm.fanMeConsentsState.value = ConsentsAllDspViewModel.FanMeConsentsState(isLoading = true)

        // A null guestUserUuid is passed on as an empty string, so the fetch still runs.
        val guestUuid = vm.guestUserUuid.orEmpty()
        val result = vm.fanMeConsentsRepository.fetchFanMeConsents(guestUuid)

        vm.fanMeConsentsState.value = ConsentsAllDspViewModel.FanMeConsentsState(
            fanMeConsents = result
        )
    }
