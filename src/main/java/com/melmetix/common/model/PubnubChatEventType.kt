package com.melmetix.common.model

/** Kinds of real-time message the engagement back end sends. */
enum class PubnubChatEventType(val key: String) {
    USER_REACTION_CREATED("user-reaction-added"),
    USER_REACTION_REMOVED("user-reaction-removed"),
    REACTION_SPACE_UPDATED("reaction-space-updated")
}

fun String?.toPubnubChatEventType(): PubnubChatEventType? =
    PubnubChatEventType.values().firstOrNull { it.key == this }
