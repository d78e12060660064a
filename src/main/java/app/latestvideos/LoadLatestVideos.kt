/*
 * Loads one preset's latest videos. It first marks the map entry as loading, then replaces it with
 * the fetched result.
 */
package app.latestvideos

import app.domain.grid.FormPreset
import com.google.android.gms.common.api.l_2

suspend fun LatestVideosViewModel.LoadLatestVideos(
    preset: FormPreset
) {
    val key = l_2.m(preset)

    // This replaces the whole entry, so earlier videos are dropped while reloading.
    uiStates[key] = LatestVideosViewModel.UiState(
        loading = true
    )

    val videos = getLatestVideos.getLatestVideos(preset, false)

    uiStates[key] = LatestVideosViewModel.UiState(
        loading = false,
        videos = videos,
    )
}
