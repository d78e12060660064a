/*
 * Exposes a VideosRepository as a public property and adds no behavior.
 */
package app.video.domain

import app.repository.VideosRepository

class RemoteVideoSource(val repository: VideosRepository)
