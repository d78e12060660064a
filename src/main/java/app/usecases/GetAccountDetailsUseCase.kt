package app.usecases

import app.content.model.UserSession

/** The signed-in fan's account as its DSP calls address it; null for a guest. */
class GetAccountDetailsUseCase(private val session: UserSession) {

    /** [token] is the fan's DSP user id, which the fan's consent calls are addressed by. */
    data class AccountToken(val token: String)

    operator fun invoke(): AccountToken? = session.accountDetails?.id?.takeIf { it.isNotEmpty() }?.let { AccountToken(it) }
}
