/*
 * Maps each module's payload type and subtype to one enum entry and its drawing family. Many
 * entries share a type and differ only by subtype (list, football_list, rugby_list, latest,
 * related, football_header, football_content, rugby_header, rugby_content), so the type alone does
 * not pick an entry; value() joins both into one key. The family is private and read through
 * family(). The companion adds older names that point at existing entries rather than adding new
 * ones.
 */
package app.domain.grid

/**
 * What a page module is. [type] is the module's "type" in the page payload and [subtype] its
 * "subtype" ("" when the type has one module only); [family] groups the modules a screen draws
 * the same way. EMPTY_VIEW stands for a module the app does not know.
 */
enum class ModuleType(val type: String, val subtype: String, private val family: ModuleFamily) {
    /**
     * The seven "list" entries are all COMMON and differ only by subtype, e.g. LIST_NEWS gives
     * value() "list/news".
     */
    LIST_NEWS("list", "news", ModuleFamily.COMMON),
    LIST_VIDEO("list", "video", ModuleFamily.COMMON),
    LIST_GALLERY("list", "gallery", ModuleFamily.COMMON),
    LIST_MAGAZINE("list", "magazine", ModuleFamily.COMMON),
    LIST_CALENDAR("list", "calendar", ModuleFamily.COMMON),
    LIST_CLUBS("list", "clubs", ModuleFamily.COMMON),
    LIST_FAN_DIRECTORY("list", "fan_directory", ModuleFamily.COMMON),
    /**
     * Subtype "players" appears under both football_list and rugby_list, so only the type
     * separates them: "football_list/players" versus "rugby_list/players".
     */
    LIST_PLAYER("football_list", "players", ModuleFamily.FOOTBALL),
    LIST_COMPETITION_MATCH("football_list", "competition_match", ModuleFamily.FOOTBALL),
    LIST_COMPETITION_PLAYERS("football_list", "competition_players", ModuleFamily.FOOTBALL),
    LIST_RUGBY_PLAYERS("rugby_list", "players", ModuleFamily.RUGBY),
    LIST_RUGBY_CLUBS("rugby_list", "clubs", ModuleFamily.RUGBY),
    LIST_RUGBY_COMPETITION_MATCH("rugby_list", "competition_match", ModuleFamily.RUGBY),
    LIST_RUGBY_COMPETITION_PLAYERS("rugby_list", "competition_players", ModuleFamily.RUGBY),
    /**
     * With an empty subtype value() returns the bare type, so MODULE_HERO gives "hero".
     */
    MODULE_HERO("hero", "", ModuleFamily.COMMON),
    MODULE_BANNER("banner", "", ModuleFamily.WIDGET),
    MODULE_LATEST_NEWS("latest", "news", ModuleFamily.COMMON),
    MODULE_LATEST_VIDEO("latest", "video", ModuleFamily.COMMON),
    MODULE_LATEST_GALLERY("latest", "gallery", ModuleFamily.COMMON),
    /**
     * These three related_* types carry no subtype and draw as VENUE, unlike the two "related"
     * entries below, which split by subtype into the football player and rugby families.
     */
    MODULE_RELATED_NEWS("related_news", "", ModuleFamily.VENUE),
    MODULE_RELATED_VIDEO("related_video", "", ModuleFamily.VENUE),
    MODULE_RELATED_GALLERY("related_gallery", "", ModuleFamily.VENUE),
    MODULE_PLAYER_RELATED("related", "player", ModuleFamily.FOOTBALL_PLAYER),
    MODULE_RELATED_RUGBY_PLAYER("related", "rugby_player", ModuleFamily.RUGBY),
    MODULE_STORE("store", "", ModuleFamily.COMMON),
    MODULE_MAGAZINE("magazine", "", ModuleFamily.COMMON),
    MODULE_HIGHLIGHT("highlight", "", ModuleFamily.COMMON),
    MODULE_SPONSORS("sponsors", "", ModuleFamily.COMMON),
    MODULE_TIFO("tifo", "", ModuleFamily.COMMON),
    MODULE_FORM("form", "", ModuleFamily.COMMON),
    MODULE_MENU("menu", "", ModuleFamily.COMMON),
    MODULE_FAQS("faqs", "", ModuleFamily.VENUE),
    MODULE_OTT("ott", "", ModuleFamily.COMMON),
    MODULE_VENUE_HEADER("header", "", ModuleFamily.VENUE),
    MODULE_VENUE_CONTENT("content", "", ModuleFamily.VENUE),
    MODULE_GAMES("football_matches", "", ModuleFamily.FOOTBALL),
    MODULE_CLASSIFICATION("football_standings", "", ModuleFamily.FOOTBALL),
    MODULE_CLASSIFICATION_COMPETITION("football_competition_standings", "", ModuleFamily.FOOTBALL),
    MODULE_STATS("football_standings_stats", "", ModuleFamily.FOOTBALL),
    MODULE_TICKETING("football_ticketing", "", ModuleFamily.FOOTBALL),
    MODULE_PREDICTIONS("football_prediction", "", ModuleFamily.FOOTBALL),
    /**
     * Shares type "football_content" with MODULE_TEAM_DETAIL_CONTENT below; value() is
     * "football_content" here and "football_content/team" there.
     */
    MODULE_FOOTBALL_CONTENT("football_content", "", ModuleFamily.FOOTBALL),
    MODULE_MY_PREDICTIONS("football_my_predictions", "", ModuleFamily.FOOTBALL),
    MODULE_FOOTBALL_NEXT_EVENTS("football_next_events", "", ModuleFamily.FOOTBALL),
    MODULE_FOOTBALL_VIDEO_WSC("football_video_wsc", "", ModuleFamily.FOOTBALL),
    /**
     * The three football_header entries differ by subtype ("", "team", "player"); only the player
     * header falls in FOOTBALL_PLAYER rather than FOOTBALL.
     */
    MODULE_FOOTBALL_HEADER("football_header", "", ModuleFamily.FOOTBALL),
    MODULE_TEAM_DETAIL_HEADER("football_header", "team", ModuleFamily.FOOTBALL),
    MODULE_PLAYER_HEADER("football_header", "player", ModuleFamily.FOOTBALL_PLAYER),
    MODULE_TEAM_DETAIL_CONTENT("football_content", "team", ModuleFamily.FOOTBALL),
    MODULE_COMPETITION_HUB_HEADER("football_header_competition", "", ModuleFamily.FOOTBALL),
    MODULE_COMPETITION_HUB_CONTENT("football_content_competition", "", ModuleFamily.FOOTBALL),
    MODULE_FOOTBALL_MATCHES_CURRENT_GAMEWEEK("football_matches_current_gameweek", "", ModuleFamily.FOOTBALL),
    MODULE_COMPETITION_FOOTBALL_MATCHES_CURRENT_GAMEWEEK("football_competition_matches_current_gameweek", "", ModuleFamily.FOOTBALL),
    MODULE_CAROUSEL_CLUBS("football_competition_teams", "", ModuleFamily.FOOTBALL),
    MODULE_TOP10_CLUB("football_leaderboard", "", ModuleFamily.FOOTBALL),
    MODULE_TOP10_COMPETITION("football_competition_leaderboard", "", ModuleFamily.FOOTBALL),
    MODULE_PLAYERS("football_players", "", ModuleFamily.FOOTBALL_PLAYER),
    MODULE_PLAYER_BIO("football_player_bio", "", ModuleFamily.FOOTBALL_PLAYER),
    MODULE_PLAYER_STATS("football_player_stats", "", ModuleFamily.FOOTBALL_PLAYER),
    /**
     * All five comparator types share the COMPARATOR family; the *_link types are separate payload
     * types from the tab ones, not subtypes of them.
     */
    MODULE_TABS_COMPARATOR("football_tabs_comparator", "", ModuleFamily.COMPARATOR),
    MODULE_TAB_COMPARATOR_PLAYER("football_comparator_player", "", ModuleFamily.COMPARATOR),
    MODULE_TAB_COMPARATOR_TEAM("football_comparator_team", "", ModuleFamily.COMPARATOR),
    MODULE_COMPARATOR_PLAYER("football_comparator_player_link", "", ModuleFamily.COMPARATOR),
    MODULE_COMPARATOR_TEAM("football_comparator_team_link", "", ModuleFamily.COMPARATOR),
    MODULE_RUGBY_STANDINGS("rugby_standings", "", ModuleFamily.RUGBY),
    MODULE_RUGBY_COMPETITION_STANDINGS("rugby_competition_standings", "", ModuleFamily.RUGBY),
    MODULE_RUGBY_COMPETITION_MATCHES_CURRENT_GAMEWEEK("rugby_competition_matches_current_gameweek", "", ModuleFamily.RUGBY),
    /**
     * rugby_header has match, team and player subtypes, while rugby_content has only match and
     * team.
     */
    MODULE_RUGBY_MATCH_CENTER_HEADER("rugby_header", "match", ModuleFamily.RUGBY),
    MODULE_RUGBY_MATCH_CENTER_CONTENT("rugby_content", "match", ModuleFamily.RUGBY),
    MODULE_RUGBY_TEAM_DETAIL_HEADER("rugby_header", "team", ModuleFamily.RUGBY),
    MODULE_RUGBY_TEAM_DETAIL_CONTENT("rugby_content", "team", ModuleFamily.RUGBY),
    MODULE_RUGBY_PLAYER_HEADER("rugby_header", "player", ModuleFamily.RUGBY),
    MODULE_RUGBY_PLAYERS("rugby_players", "", ModuleFamily.RUGBY),
    MODULE_RUGBY_PLAYER_BIO("rugby_player_bio", "", ModuleFamily.RUGBY),
    MODULE_RUGBY_PLAYER_STATS("rugby_player_stats", "", ModuleFamily.RUGBY),
    RUGBY_SQUAD_TABS("rugby_squad_tabs", "", ModuleFamily.RUGBY),
    /**
     * Together with MODULE_BANNER these make up the WIDGET family; each has an empty subtype, so
     * value() is the bare type.
     */
    WIDGET_TITLE("title", "", ModuleFamily.WIDGET),
    WIDGET_SUBTITLE("subtitle", "", ModuleFamily.WIDGET),
    WIDGET_TEXT("text", "", ModuleFamily.WIDGET),
    WIDGET_IMAGE("image", "", ModuleFamily.WIDGET),
    WIDGET_VIDEO("video", "", ModuleFamily.WIDGET),
    WIDGET_CTA("cta", "", ModuleFamily.WIDGET),
    WIDGET_SLIDER("slider", "", ModuleFamily.WIDGET),
    WIDGET_SIGN_IN("sign_in", "", ModuleFamily.WIDGET),
    WIDGET_AUDIO("audio", "", ModuleFamily.WIDGET),
    WIDGET_ACCORDION("accordion", "", ModuleFamily.WIDGET),
    WIDGET_SCRIPT("script", "", ModuleFamily.WIDGET),
    WIDGET_GAM("gam_app", "", ModuleFamily.WIDGET),
    /**
     * Its value() is "empty_view", and it is drawn with the COMMON family.
     */
    EMPTY_VIEW("empty_view", "", ModuleFamily.COMMON);

    /**
     * The only way to read the private family from outside the enum.
     */
    fun family(): ModuleFamily = family

    /**
     * Returns the type without the subtype, so entries sharing a type (LIST_NEWS and LIST_VIDEO
     * both give "list") are indistinguishable here; value() keeps them apart.
     */
    fun typeName(): String = type

    /** "type" or "type/subtype": tells module types apart across payloads. */
    fun value(): String = if (subtype.isEmpty()) type else "$type/$subtype"

    /**
     * These aliases refer to existing entries, so they compare equal to them with == and never
     * appear in entries or values().
     */
    companion object {
        /** Older names some screens still use. */
        val MODULELATESTVIDEOS = MODULE_LATEST_VIDEO
        /**
         * Another name for MODULE_COMPETITION_FOOTBALL_MATCHES_CURRENT_GAMEWEEK, whose value() is
         * "football_competition_matches_current_gameweek".
         */
        val MODULE_A = MODULE_COMPETITION_FOOTBALL_MATCHES_CURRENT_GAMEWEEK
    }
}
