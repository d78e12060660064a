/*
 * Listens for MediaRouter route events (selection, addition, removal, changes, grouping and
 * volume) and does nothing with any of them, since every override has an empty body.
 */
package app.stories

import android.media.MediaRouter

/**
 * MediaRouter.Callback declares these methods abstract, so each one must be overridden even when
 * no reaction is wanted.
 */
class MediaRouteCallback : MediaRouter.Callback() {
    override fun onRouteSelected(
        router: MediaRouter,
        type: Int,
        info: MediaRouter.RouteInfo,
    ) {}

    override fun onRouteUnselected(
        router: MediaRouter,
        type: Int,
        info: MediaRouter.RouteInfo,
    ) {}

    override fun onRouteAdded(
        router: MediaRouter,
        info: MediaRouter.RouteInfo,
    ) {}

    override fun onRouteRemoved(
        router: MediaRouter,
        info: MediaRouter.RouteInfo,
    ) {}

    override fun onRouteChanged(
        router: MediaRouter,
        info: MediaRouter.RouteInfo,
    ) {}

    /**
     * Grouping events also carry the group and the route's position within it.
     */
    override fun onRouteGrouped(
        router: MediaRouter,
        info: MediaRouter.RouteInfo,
        group: MediaRouter.RouteGroup,
        index: Int,
    ) {}

    override fun onRouteUngrouped(
        router: MediaRouter,
        info: MediaRouter.RouteInfo,
        group: MediaRouter.RouteGroup,
    ) {}

    override fun onRouteVolumeChanged(
        router: MediaRouter,
        info: MediaRouter.RouteInfo,
    ) {}
}
