/*
 * Sealed, serializable base whose subclasses are the only content block kinds.
 */
package app.content.block

import java.io.Serializable

sealed class ContentBlock : Serializable
