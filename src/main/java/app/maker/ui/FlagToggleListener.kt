package app.maker.ui

import android.content.Context

/**
 * An instance can be passed wherever a (Boolean) -> Unit callback fits.
 */
class FlagToggleListener(
    val owner: MakerAppViewModel,
    val context: Context
): (Boolean) -> Unit { // Passes the flag on to the owner together with the context
    override fun invoke(enabled: Boolean) {
        owner.setPushNotificationsEnabled(context, enabled)
    }
}
