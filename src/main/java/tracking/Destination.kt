package tracking

/**
 * The screens and actions the app reports to analytics. [path] holds the fixed levels of the
 * screen's hierarchy; the names a caller passes (a category, a slug, an image…) follow them.
 */
enum class Destination(vararg val path: String) {
    SPLASH("splash"),
    HOME("home"),
    SINGLE,
    MORE_MENU("more"),
    SEARCH("search"),
    LOGIN("login"),
    NOTIFICATIONS("notifications"),
    NEWS("news"),
    NEWS_CATEGORYNAME("news"),
    NEWS_SLUG("news", "detail"),
    VIDEOS("videos"),
    VIDEOS_CATEGORY("videos"),
    VIDEOS_SLUG("videos", "detail"),
    GALLERIES("galleries"),
    GALLERIES_CATEGORYNAME("galleries"),
    GALLERIES_GALLERYNAME("galleries", "detail"),
    GALLERIES_GALLERYNAME_IMAGENAME("galleries", "detail"),
    MAGAZINES_CATEGORY("magazines"),
    MATCHES("matches"),
    LIST_MATCHES("matches", "list"),
    MATCHES_SLUG("matches", "detail"),
    PLAYERS("players"),
    PLAYERS_SLUG("players", "detail"),
    CLUB("club"),
    FANS("fans"),
    COMPETITION("competition"),
    MY_PREDICTIONS("predictions", "my-predictions"),
    FOOD_AND_BEVERAGE("food-and-beverage"),
    PROFILE_EDIT("profile", "edit"),
    PROFILE_CONSENTS("profile", "consents"),
    DIGITAL_PASS("digital-pass"),
    TICKETS_DIGITAL_PASS("digital-pass", "tickets"),
    TICKETS_DETAIL_DIGITAL_PASS("digital-pass", "tickets", "detail"),
    EDIT_DIGITAL_PASS("digital-pass", "edit"),
    EDIT_SAVE_CHANGES_DIGITAL_PASS("digital-pass", "edit", "save-changes"),
    SWITCH_DIGITAL_PASS("digital-pass", "switch"),
    TIMEOUT_DIGITAL_PASS("digital-pass", "timeout"),
    CTA("cta"),
    BANNER("banner")
}
