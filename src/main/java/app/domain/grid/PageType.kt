package app.domain.grid

/**
 * What a page is; [type] is its "type" in the page payload.
 */
enum class PageType(val type: String) {
    HOME("home"),
    LIST("list"),
    LINK("link"),
    MODULES("with_modules"),
    CONTENT("content"),
    LOCKED("locked"),
    EMPTY("empty"),
    FOOTBALL_MATCH("football_match"),
    MY_PREDICTIONS("my_predictions"),
    NOTIFICATIONS("notifications"),
    PRIVACY_POLICY("privacy_policy")
}
