/*
 * Sends an edit of the guest profile to the remote API and, once it succeeds, saves the locally
 * loaded user record again. The edit combines the constructor arguments with fields from the
 * stored record and from the last saved guest edit.
 */
package app.repository

import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto
import retrofit2.HttpException

class PutGuestUserAction(
    private val repository: GuestUserRepository,
    private val id: String,
    private val followedIds: String,
    private val addedIds: List<String>,
    private val removedIds: List<String>
) {
    suspend operator fun invoke() {
        val info = repository.userDao.load()
        // age and heightFeet come from the local record, and externalEntities from the stored
        // guest edit; each is null when its source is missing.
        val dto = GuestEditDto(
            email = id,
            nickname = followedIds,
            addedPreferences = addedIds,
            removedPreference = removedIds,
            age = info?.age,
            heightFeet = info?.heightFeet,
            externalEntities = repository.guestStorage.getGuestEdit()?.externalEntities
        )

        // If there is no stored record, or its userId is null or blank, the action ends silently
        // without making a request or raising an error.
        val userId = info?.userId ?: return
        if (userId.isBlank()) return

        val response = repository.api.putGuestUser(
            repository.getSessionToken(),
            userId,
            dto
        )

        val guestUser: GuestUserDto? = response.body()

        // A failed status or an empty body throws before the save below, so the local record is
        // saved only after a confirmed success.
        if (!response.isSuccessful || guestUser == null) {
            throw HttpException(response)
        }

        repository.userDao.save(info)
    }
}
