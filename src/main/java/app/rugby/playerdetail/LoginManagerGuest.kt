package app.rugby.playerdetail

import app.login.LoginManager

/** A guest is a user without a logged-in session. */
internal val LoginManager.isGuest: Boolean get() = !isLoggedIn
