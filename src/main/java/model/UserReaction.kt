package model

/** The reaction the current user gave to a piece of content; null type when none. */
data class UserReaction(val type: String?)
