/*
 * Gives each button type the lowercase key that color lookups compare against.
 */
package app.format

enum class ButtonType(
    private val key: String
){
    PRIMARY("primary"),
    SECONDARY("secondary"),
    NEUTRAL("neutral");

    fun getKey(): String {
        return key
    }


}
