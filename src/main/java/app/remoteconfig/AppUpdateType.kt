/*
 * Lists the app update kinds, each holding its own private string.
 */
package app.remoteconfig

enum class AppUpdateType(
    private val type: String,
) {
    MANDATORY("mandatory"),
    OPTIONAL("optional"),
    NOT_ANNOUNCE("notAnnounce")
}
