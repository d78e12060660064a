package app.navigation

/**
 * The kind of layout page the content server builds (a match, a venue, the competition hub …);
 * [type] is its name in the layout requests and in the layout route.
 */
enum class CompetitionTypeEnum(val type: String) {
    FOOTBALL_MATCH("football_match"),
    RUGBY_MATCH("rugby_match"),
    VENUE("venue"),
    COMPETITION_HUB("football_competition"),
    FOOTBALL_PLAYER("football_player");

    @get:JvmName("typeName")
    val value: String get() = type

    fun value(): String = type

    fun getValue(): String = type

    fun route(): String = type
}
