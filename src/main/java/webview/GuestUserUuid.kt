/*
 * Returns the stored guest user's uuid, or null when none exists.
 */
package webview

suspend fun FormWebViewModel.getGuestUserUuid(): String? =
    guestUserRepository.getGuestUser()?.uuid
