/*
 * Maps each match official role to a fixed label string that getType returns.
 */
package app.content.model

enum class MatchOfficialType(private val type: String){
    REFEREE("Referee"),
    VAR("VAR"),
    TOUCH_JUDGE_ASSISTANT("touch judge/assistant"),
    TMO("television match official");

    fun getType() = type
}
