/*
 * Sends the profile fields through fanRepository.loginWithCredentials in viewModelScope,
 * publishing a loading patchState first and then replacing it with a state that holds the returned
 * result.
 */
package profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun ProfileViewModel.patchFanMeUser(
    userId: String,
    firstName: String,
    lastName: String,
    newsletter: Boolean,
    country: String
) {
    viewModelScope.launch {
        // Observers see loading before the call suspends.
        patchState.value = ProfileViewModel.PatchState(isLoading = true)
        val patchResult = loginManager.fanRepository.loginWithCredentials(
            userId = userId,
            firstName = firstName,
            lastName = lastName,
            newsletter = newsletter,
            country = country
        )

        patchState.value = ProfileViewModel.PatchState(result = patchResult)
    }
}
