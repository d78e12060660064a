package deeplink

import android.net.Uri

/**
 * A link the main scaffold routes by its type: the host of an app link names the type
 * (maker://news?id=…, maker://link?url=…); an http(s) link is a universal link, which the deep link
 * service resolves to a target first.
 */
data class ResponseTypeLink(
    val type: Type,
    val id: String?,
    val url: String?,
    val title: String?,
) {
    enum class Type(private val key: String) {
        GAMES("games"),
        VIDEOS("videos"),
        PAGE("page"),
        LINK("link"),
        PREDICTIONS("predictions"),
        NEWS("news"),
        LINEUPS("lineups"),
        GALLERIES("galleries"),
        LOGIN("login"),
        ZIG("zig"),
        APP_UNIVERSAL_LINKS("universal"),
        UNKNOWN("unknown");

        fun value(): String = key
    }

    companion object {
        fun fromUri(uri: Uri): ResponseTypeLink {
            val type = if (uri.scheme == "http" || uri.scheme == "https") {
                Type.APP_UNIVERSAL_LINKS
            } else {
                Type.entries.firstOrNull { it.value() == uri.host } ?: Type.UNKNOWN
            }
            return ResponseTypeLink(
                type,
                uri.getQueryParameter("id"),
                uri.getQueryParameter("url") ?: uri.toString(),
                uri.getQueryParameter("title")
            )
        }
    }
}
