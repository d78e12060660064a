package model

import app.content.model.AccountSettings

/** The account a Druid token signed in: its e-mail and id, with the fan's profile when known. */
data class AccountDetails(
    val email: String = "",
    val id: String = "",
    val settings: AccountSettings? = null,
)
