/*
 * Starts the login setup with the view model's login manager, session and state holders, fixed to
 * "es" and "es-es".
 */
package app.maker.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.login.LoginInitSetup

internal class InitialSetupAction(private val viewModel: MakerAppViewModel, private val context: Context) {
    /** Configuración inicial del login con idioma "es" */
    suspend operator fun invoke() {
        // These view model properties are read before the dispatcher switch, on the caller's
        // context.
        val loginManager = viewModel.loginManager
        val session = viewModel.session
        val mutableGuestUser= viewModel.mutableGuestUser
        val mutableFanUser =viewModel.mutableFanUser
        val mutableLoginState = viewModel.mutableLoginState

        // The setup runs on the IO dispatcher, not the caller's.
        withContext(Dispatchers.IO) {
            // The IO scope itself is passed on, so coroutines LoginInitSetup starts in it use that
            // dispatcher.
            LoginInitSetup(
                loginManager,
                session,
                mutableFanUser,
                mutableLoginState,
                context,
                mutableGuestUser,
                "es",
                "es-es"
            ).invoke(this)
        }
    }
}
