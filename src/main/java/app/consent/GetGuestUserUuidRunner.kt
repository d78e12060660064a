/*
 * Returns the stored guest user's uuid, or null when the repository returns no guest.
 */
package app.consent

internal suspend fun GetGuestUserUuidRunner(vm: ConsentsAllDspViewModel): String? {
        val guest = vm.guestUserRepository.getGuestUser()
        return guest?.uuid
    }
