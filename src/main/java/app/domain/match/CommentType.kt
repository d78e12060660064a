/*
 * Lists the kinds of match commentary entry, and each constant carries in type the exact string
 * code for that kind.
 */
package app.domain.match

enum class CommentType(val type: String) {
    END_SECOND_EXTENSION_STOP("EndSecondExtensionStop"),
    CONTENTIOUS_REFEREE_DECISIONS("ContentiousRefereeDecisions"),
    PENALTY_WON("PenaltyWon"),
    YELLOW_CARD("YellowCard"),
    OFFSIDE("Offside"),
    END_PENALTY_SHOOTOUT("EndPenaltyShootout"),
    POST("Post"),
    END_FIRST_HALF("EndFirstHalf"),
    GOL("Gol"),
    SUBSTITUTION("Substitution"),
    POSTPONED("Postponed"),
    END_EXTRA_SECOND_HALF("EndExtraSecondHalf"),
    PENALTY_GOAL("PenaltyGoal"),
    FREE_KICK_WON("FreeKickWon"),
    PENALTY_MISS("PenaltyMiss"),
    END_EXTRA_FIRST_HALF("EndExtraFirstHalf"),
    DELETED_AFTER_REVIEW("DeletedAfterReview"),
    RED_CARD("RedCard"),
    END_FIRST_HALF_STOP("EndFirstHalfStop"),
    ATTEMPT_SAVED("AttemptSaved"),
    /**
     * The code keeps VAR in capitals, so it is not a plain camel-case rendering of the constant
     * name.
     */
    VAR_CANCELLED_GOAL("VARCancelledGoal"),
    OWN_GOAL("OwnGoal"),
    FREE_KICK_LOST("FreeKickLost"),
    END_FIRST_EXTENSION_STOP("EndFirstExtensionStop"),
    END_PRE_MATCH("EndPreMatch"),
    END_SECOND_HALF_STOP("EndSecondHalfStop"),
    START("Start"),
    PENALTY_SAVED("PenaltySaved"),
    PLAYER_RETIRED("PlayerRetired"),
    END_MATCH("EndMatch"),
    SECOND_YELLOW_CARD("SecondYellowCard"),
    MISS("Miss"),
    END_SECOND_HALF("EndSecondHalf"),
    CORNER("Corner"),
    ATTEMPT_BLOCKED("AttemptBlocked"),
    LINEUP("Lineup"),
    PENALTY_LOST("PenaltyLost"),
    /**
     * The code is "ShootOut" with a capital O, although the constant name treats it as one word,
     * so any comparison against type must match this spelling exactly.
     */
    SHOOTOUT("ShootOut"),
    EXTRAFIRSTHALF("ExtraFirstHalf"),
    EXTRASECONDHALF("ExtraSecondHalf"),
    DEFAULT("Default"),
}
