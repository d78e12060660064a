/*
 * Clears the stored account settings, then nulls the in-memory accountSettings value.
 */
package profile

private suspend fun ProfileViewModel.removeCredentials() {
    settingsManager.setAccountSettings(accountSettings = null)
    accountSettings.value = null
}
