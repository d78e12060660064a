/*
 * Holds an optional scope url in a Serializable data class.
 */
package app.content.model

import java.io.Serializable

data class Deeplink(
    val scopeUrl: String?
): Serializable {
}
