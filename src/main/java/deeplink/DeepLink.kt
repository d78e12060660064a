package deeplink

import android.net.Uri

/**
 * A link that opened the app (an intent's data or a push's URL). The host names the kind
 * (maker://preview?target=page&pageId=…, maker://oauth/callback?code=…); the query carries the rest.
 */
data class DeepLink(
    val kind: Kind,
    val target: String?,
    val newsId: String?,
    val newsIndex: String?,
    val path: String,
    val params: Map<String, String>,
) {
    enum class Kind { PREVIEW, OAUTH, OTHER }

    /** The preview targets, by the value a preview link's target query carries. */
    enum class Page(val value: String) { PAGE("page"), NEWS("news") }

    companion object {
        fun from(uri: Uri): DeepLink {
            val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
            val kind = Kind.entries.firstOrNull { it.name.equals(uri.host, ignoreCase = true) } ?: Kind.OTHER
            return DeepLink(kind, params["target"], params["newsId"], params["newsIndex"], uri.toString(), params)
        }
    }
}
