/*
 * Reads a Video from the launching intent and shows it in the VideoFullScreen composable; back
 * press finishes the activity.
 */
package com.weldaria.maker.common.video.ui.detailvideo

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.content.model.Video
import app.video.detail.VideoFullScreen

/**
 * Plays the video handed in under "video_extra" (see StartFullScreenAction) full screen; leaving
 * the player closes it.
 */
class FullScreenActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getSerializableExtra is used. Older versions cast the untyped
        // result, so a missing or wrongly typed extra gives null, which is passed on as is.
        val video = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("video_extra", Video::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("video_extra") as? Video
        }
        setContent {
            VideoFullScreen(video = video, onBackPress = ::finish)
        }
    }
}
