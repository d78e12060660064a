/*
 * Carries a single content string as the script block variant.
 */
package app.content.block

data class ScriptContentBlock(
    val content: String
) : ContentBlock()
