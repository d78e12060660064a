package model

/** The reaction a user gives: "sad", "celebration", "champions" or "surprise". */
data class ReactionRequest(val type: String)
