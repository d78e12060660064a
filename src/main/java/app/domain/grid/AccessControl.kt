/*
 * Bundles a page's access status with title, subtitle, expiration text and post-expiry flag.
 */
package app.domain.grid

data class AccessControl(
    val status: AccessStatus,
    val accessControlTitle: String,
    val accessControlSubtitle: String,
    val accessControlExpirationDate: String,
    val accessControlActiveAfterExpired: Boolean,
    val accessControlExpirationMessage: String
)
