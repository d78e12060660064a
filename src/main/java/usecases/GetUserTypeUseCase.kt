package usecases

import app.content.model.UserSession
import app.content.model.UserType

/**
 * The kind of the current user: a signed-in account is registered; a guest is known by the
 * uuid the app gave it, or, before it has one, by the app's own id.
 */
class GetUserTypeUseCase(private val session: UserSession) {
    suspend fun execute(): String {
        val user = session.user
        return when {
            user.isLoggedIn -> UserType.REGISTERED.value
            user.uuid.isNotEmpty() -> "guest_uuid_type"
            else -> "guest_maker_id_type"
        }
    }
}
