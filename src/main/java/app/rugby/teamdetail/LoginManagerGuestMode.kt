package app.rugby.teamdetail

import app.login.LoginManager

/** The app runs without a signed-in user (a guest session). */
internal val LoginManager.guestMode: Boolean get() = !isLoggedIn
