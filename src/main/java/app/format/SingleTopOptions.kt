/*
 * Shared nav options that reuse the top destination instead of duplicating it.
 */
package app.format

import androidx.navigation.NavOptionsBuilder

val SingleTopOptions: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
