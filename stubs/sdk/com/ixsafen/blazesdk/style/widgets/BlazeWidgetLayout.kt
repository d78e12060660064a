// Stands in for the stories SDK's widget layout (com.ixsafen.blazesdk, not served here): the
// presets the app starts from, as plain values.
package com.ixsafen.blazesdk.style.widgets

import com.ixsafen.blazesdk.style.shared.models.BlazeDp

data class BlazeWidgetLayout(
    val widgetInternalGap: BlazeDp = BlazeDp(8),
    val widgetHeightRatio: Float = 1f,
    val columns: Int = 1,
    val widgetItemStyle: BlazeWidgetItemStyle = BlazeWidgetItemStyle(),
) {
    object Presets {
        object StoriesWidget {
            object Row {
                val horizontalRectangles = BlazeWidgetLayout(widgetHeightRatio = 1.5f)
                val circles = BlazeWidgetLayout()
            }
        }

        object MomentsWidget {
            object Row {
                val horizontalRectangles = BlazeWidgetLayout(widgetHeightRatio = 1.5f)
            }

            object Grid {
                val twoColumnsVerticalRectangles = BlazeWidgetLayout(widgetHeightRatio = 1.5f, columns = 2)
            }
        }
    }
}
