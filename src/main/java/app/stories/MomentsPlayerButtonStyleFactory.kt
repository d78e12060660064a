/*
 * Builds a new play-button style on every call. The icon is 48 by 48 dp and centered without
 * scaling, accessibility and string resources are on, and there is no custom drawable.
 */
package app.stories

import android.widget.ImageView
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerButtonStyle
import com.ixsafen.blazesdk.style.shared.models.BlazeDp

object MomentsPlayerButtonStyleFactory {
    fun createPlayButtonStyle(): BlazeMomentsPlayerButtonStyle = BlazeMomentsPlayerButtonStyle(
        blazeDpWidth = BlazeDp(48),
        blazeDpHeight = BlazeDp(48),
        blazeColorRes = -1,
        accessibility = true,
        resCustomDrawable = null,
        useStringRes = true,
        scaleType = ImageView.ScaleType.CENTER
    )
}
