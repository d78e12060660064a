package app.audioplayer

import com.weldaria.maker.common.components.audioplayer.PlayBackService

/** The service component's side that fills a PlayBackService's fields. */
interface PlayBackServiceInjection {
    fun injectPlayBackService(playBackService: PlayBackService)
}
