package app.consent

/**
 * Carga los consentimientos del usuario ejecutando `repository.fetchConsents()`
 * y actualiza `uiState` con el resultado.
 */
suspend fun LegalConditionsViewModel.fetchFanMeConsents() {
    uiState.value = LegalConditionsViewModel.ConditionsState(isLoading = true)
    // A null userId is still fetched, sent as an empty string.
    val result = repository.fetchConsents(userId = userId ?: "")
    uiState.value = LegalConditionsViewModel.ConditionsState(conditions = result)
}
