/*
 * Sealed page reference; both subclasses only carry pageId, differing by type.
 */
package app.domain.grid

sealed class PageRef(val pageId: String) {
    class PageRefText(pageId: String) : PageRef(pageId)
    class PageRefId(pageId: String) : PageRef(pageId)
}
