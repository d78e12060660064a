/*
 * Lists event kinds (scoring, period boundaries and discipline), each carrying a lowercase label.
 */
package rugby

/**
 * No label-to-constant lookup exists here, unlike RugbyEventType.typeMap.
 */
enum class RugbyEventKind(val type: String) {
    GOAL("goal kick"),
    TRY("try"),
    CONV("conversion"),
    PENS("penalty goal"),
    DROP("drop goal"),
    PTRY("penalty try"),

    END_PERIOD("end period"),
    START_PERIOD("start period"),

    SUBSTITUTION("substitution"),
    CARD("card"),
    YELLOW("yellow"),
    SECOND_YELLOW("second yellow"),
    RED("red"), PERIOD("period")
}
