/*
 * Serializable video record combining metadata, thumbnails, category, content blocks, live window
 * strings and sponsors.
 */
package app.content.model

import app.content.block.ContentBlock
import java.io.Serializable

/**
 * Only sponsors is var, so it can be reassigned after construction; Java serialization also writes
 * every non-null field, so referenced types must be Serializable too.
 */
data class Video(
    val id: String,
    val title: String,
    val exclusiveContent: Boolean,
    val excerpt: String,
    val thumbnails: Thumbnails,
    val slug: String,
    val playerInfo: PlayerInfo?,
    val image: Image?,
    val mainCategory: CategoryModel,
    val publishedAt: String,
    val filterDate: String,
    val contentBlockList: List<ContentBlock>,
    val webUrl: String,
    val campaign: String?,
    var sponsors: List<Sponsor>?,
    val liveStartDateTime: String?,
    val liveEndDateTime: String?,
    val isHighlight: Boolean
) : Serializable
