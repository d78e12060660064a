package app.navigation

/** What a preview link names: the page to preview and the hash of its draft. */
data class PreviewArgs(val id: String?, val hash: String?)
