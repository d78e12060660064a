// Stands in for the stories SDK's analytics action names (com.ixsafen.blazesdk, not served here);
// value is the name as sent, in lower case.
package com.ixsafen.blazesdk.analytics.enums

enum class EventActionName {
    AD_EXIT, AD_FORCED_PLAYBACK_PAUSE, AD_FORCED_PLAYBACK_PLAY, AD_PLAYBACK_PAUSE, AD_PLAYBACK_PLAY, AD_VIEW,
    APP_CONTINUE, APP_PAUSE, AUDIO, FORCED_PLAYBACK_PAUSE, FORCED_PLAYBACK_PLAY, MOMENTS_PLAYLIST_EXIT,
    MOMENTS_PLAYLIST_START, MOMENT_LIKE, MOMENT_UNLIKE, PLAYBACK_PAUSE, PLAYBACK_PLAY, SHARE_CLICK, STORY_EXIT,
    STORY_PAGE_EXIT, STORY_PAGE_START, STORY_START, WIDGET_CLICK;

    val value: String get() = name.lowercase()
}
