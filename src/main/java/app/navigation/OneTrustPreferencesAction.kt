/*
 * A no-argument action that first calls a consent-library helper with the context and dark-theme
 * flag. It then opens the settings route, passing the manager's language, welcome and settings
 * flags plus the accept-all flag from the constructor.
 */
package app.navigation

import android.content.Context
import androidx.navigation.NavController
import app.login.LoginManager
import com.lansano.otpublishers.headless.UI.extensions.f_2

class OneTrustPreferencesAction(
    private val context: Context,
    private val navController: NavController,
    private val consentHolder: LoginManager,
    private val darkTheme: Boolean,
    private val showAcceptAll: Boolean
) : () -> Unit {

    override fun invoke() {
        f_2.f(context, darkTheme)
        val holder = consentHolder
        holder.api.navigateToSettings(
            navController,
            holder.showLanguage,
            holder.showWelcome,
            holder.showSettings,
            showAcceptAll
        )
    }
}
