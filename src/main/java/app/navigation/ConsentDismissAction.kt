/*
 * Builds a callback that calls f_2.f with the context and forceShow only when enabled is true. It
 * then navigates to the onboarding route whether or not enabled is set.
 */
package app.navigation

import android.content.Context
import androidx.navigation.NavController
import app.format.NavRoutes
import com.lansano.otpublishers.headless.UI.extensions.f_2

fun ConsentDismissAction(
    enabled: Boolean,
    forceShow: Boolean,
    context: Context,
    navController: NavController,
): () -> Unit = object : () -> Unit {
    override fun invoke() {
        if (enabled) {
            f_2.f(context, forceShow)
        }
        NavRoutes.navigateToOnBoarding(navController)
    }
}
