/*
 * Sets loadingState to loading, awaits the repository's country list and wraps it in a new
 * CountriesState.
 */
package ralrivel.ui

import ralrivel.ui.RalriVelViewModel.CountriesState
import ralrivel.ui.RalriVelViewModel.LoadingState

internal suspend fun RalriVelViewModel.getCountriesDP() {
    loadingState.value = LoadingState(isLoading = true)
    val result = countriesRepository.getCountries()
    countriesState.value = CountriesState(countries = result)
}
