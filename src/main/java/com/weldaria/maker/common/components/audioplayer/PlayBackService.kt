package com.weldaria.maker.common.components.audioplayer

import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.audioplayer.PlayBackServiceInjection
import app.playback.PlaybackController
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * The audio playback service MainActivity starts. Its media session (over the app's player) and
 * its player controller come from the application component through PlayBackServiceInjector.
 */
class PlayBackService : MediaSessionService() {

    @JvmField var mediaSession: MediaSession? = null
    @JvmField var playerController: PlaybackController? = null

    override fun onCreate() {
        super.onCreate()
        (ServiceComponentManager(this).generatedComponent() as PlayBackServiceInjection).injectPlayBackService(this)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession
}
