// Stands in for the stories SDK's moments player button style (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.style.players.moments

import android.widget.ImageView
import com.ixsafen.blazesdk.style.shared.models.BlazeDp

data class BlazeMomentsPlayerButtonStyle(
    val blazeDpWidth: BlazeDp = BlazeDp(48),
    val blazeDpHeight: BlazeDp = BlazeDp(48),
    val blazeColorRes: Int = -1,
    val accessibility: Boolean = true,
    val resCustomDrawable: Int? = null,
    val useStringRes: Boolean = true,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    val isVisibleForAds: Boolean = true,
)
