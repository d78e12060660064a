/*
 * Sets loadingState to loading, awaits fetchStreetTypes and stores the returned value in a new
 * StreetTypesState.
 */
package ralrivel.ui

import ralrivel.ui.RalriVelViewModel.LoadingState
import ralrivel.ui.RalriVelViewModel.StreetTypesState

internal suspend fun RalriVelViewModel.getStreetTypes() {
    loadingState.value = LoadingState(isLoading = true)
    val result = streetTypesRepository.fetchStreetTypes()
    streetTypesState.value = StreetTypesState(streetTypes = result)
}
