/*
 * Loads the session user's consent list into the view model, with consentsState marked as loading
 * around the fetch. When the list is non-empty, it then either fetches the guest's fan-me consents
 * in a separate coroutine or calls skipFanMeConsents.
 */
package app.consent

import app.async.Async
import consents.ConsentItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun GetConsentsRunner(vm: ConsentsAllDspViewModel) {
        vm.consentsState.value = ConsentsAllDspViewModel.LoadingState(isLoading = true)

        val dartzoneId = vm.userSession.user.uuid
        val dspGuest = vm.isDspGuest()
        // A non-empty success stores the list and sets hasConsents. An empty list or a failure
        // leaves both untouched and takes neither follow-up branch.
        when (val result = vm.consentsRepository(dartzoneId, dspGuest)) {
            is Async.Success<List<ConsentItem>> -> {
                if (result.value.isNotEmpty()) {
                    vm.hasConsents.value = true
                    vm.consents = result.value
                    if (vm.isDspGuest() != null && vm.isDspGuest() == true) {
                        if (vm.isDspGuest() == true) {
                            vm.viewModelScope.launch {
                                // This is launched, not awaited, so the loading flag at the end
                                // clears before the fan-me fetch finishes.
                                GetFanMeConsentsRunner(vm)
                            }
                        }
                    } else {
                        // Reached when the guest flag is false or null.
                        vm.skipFanMeConsents()
                    }
                }
            }
            is Async.Failure<*> -> {}
        }

        vm.consentsState.value = ConsentsAllDspViewModel.LoadingState(isLoading = false)
    }
