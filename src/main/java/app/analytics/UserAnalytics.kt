/*
 * Mutable holder of guest, fan and client identifiers, email and a profile-content flag.
 */
package app.analytics

data class UserAnalytics(
    var idGuest: String = "",
    var idFan: String = "",
    var clientDspId: String = "",
    var email: String = "",
    var profileContent: Boolean = false,
)
