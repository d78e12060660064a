package app.content.model

/**
 * Where a link opens: SELF in the app's own web view (target "_self"), EXTERNAL in the browser.
 */
enum class LinkTarget {
    SELF,
    EXTERNAL
}
