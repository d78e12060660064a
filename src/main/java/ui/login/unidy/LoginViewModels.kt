package ui.login.unidy

/** The Unidy sign-in screen's view model: the Unidy token login view model the factory builds. */
typealias LoginScreenViewModel = mg.r

/** The Unidy profile (edit / delete) screen's view model: the same token login view model. */
typealias LoginViewModel = mg.r
