/*
 * Pairs an id string with a list of reaction pack id strings.
 */
package com.melmetix.reaction

data class UpdateReactionSpaceRequest(
    val id: String,
    val reactionsPackIds: List<String>
)
