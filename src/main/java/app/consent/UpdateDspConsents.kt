package app.consent

import consents.ConsentItem

/** The ids of the consents the user accepted. */
internal fun filterAcceptedIds(consents: List<ConsentItem>): List<String> = consents.filter { it.accepted }.map { it.id }

/** The ids of the consents still not accepted. */
internal fun filterPendingIds(consents: List<ConsentItem>): List<String> = consents.filterNot { it.accepted }.map { it.id }

/** Stores the guest's answers ([accepted], [declined]) with the DSP service, showing the save while it runs. */
internal suspend fun UpdateDspConsents(vm: ConsentsAllDspViewModel, accepted: List<String>, declined: List<String>) {
    vm.saveState.value = ConsentsAllDspViewModel.SaveState(isLoading = true)
    val result = vm.putGuestUserUseCase(accepted, declined)
    vm.saveState.value = ConsentsAllDspViewModel.SaveState(result = result)
}
