/*
 * Enumerates match event types, each with a lowercase label, and a map from label back to
 * constant.
 */
package rugby

enum class RugbyEventType(val type: String) {
    SUBSTITUTION("substitution"),
    CONVERSION("conversion"),
    MISSED_PENALTY("missed penalty"),
    FIRST_HALF_END("first half end"),
    TRY("try"),
    MATCH_END("match end"),
    MISSED_CONVERSION("missed conversion"),
    YELLOW("yellow"),
    SECOND_HALF_END("second half end"),
    PENALTY_GOAL("penalty goal"),
    FIRST_HALF_START("first half start"),
    SECOND_HALF_START("second half start"),
    PENALTY_TRY("penalty try"),
    MISSED_DROP_GOAL("missed drop goal"),
    RED("red"),
    DROP_GOAL("drop goal");

    companion object {
        /**
         * Built once from all entries; every label is distinct, so each maps to exactly one
         * constant, and an unknown label gives null.
         */
        val typeMap = entries.associateBy(RugbyEventType::type)
    }
}
