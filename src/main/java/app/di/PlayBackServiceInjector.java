/*
 * Service component built by ReceiverComponentHolder. It fills a PlayBackService's media session
 * and player controller from the shared AppComponent.
 */
package app.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.internal.measurement.aa_2;
import com.weldaria.maker.common.components.audioplayer.PlayBackService;

import app.playback.PlaybackController;

public final class PlayBackServiceInjector extends BaseServiceInjector {
    public PlayBackServiceInjector(AppComponent appComponent) {
        super();

        component = appComponent;
    }

    @Override
    public final void injectPlayBackService(PlayBackService playBackService) {
        AppComponent appComponent = component;
        playBackService.mediaSession = appComponent.mediaSession.get();
        Context context = appComponent.contextHolder;
        aa_2.g(context);
        ExoPlayer exoPlayer = appComponent.exoPlayer.get();
        // Every injection builds a new PlaybackController, wrapping the component's context and
        // whatever ExoPlayer its provider returns.
        playBackService.playerController = new PlaybackController(context, exoPlayer);
    }

    public final AppComponent component;
}
