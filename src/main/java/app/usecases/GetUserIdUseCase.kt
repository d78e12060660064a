package app.usecases

import app.content.model.UserSession

/** The signed-in fan's id, null for a guest. */
class GetUserIdUseCase(private val session: UserSession) {
    operator fun invoke(): String? = session.user.id
}
