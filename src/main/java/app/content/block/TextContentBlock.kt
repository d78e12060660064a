/*
 * Wraps a single text string as a content block variant.
 */
package app.content.block

data class TextContentBlock(val text: String) : ContentBlock()
