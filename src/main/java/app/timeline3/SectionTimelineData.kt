/*
 * Groups the EventData rows of one timeline section under a composable title slot.
 */
package app.timeline3

import androidx.compose.runtime.Composable

internal data class SectionTimelineData(
    val title: @Composable () -> Unit,
    val items: List<EventData>,
)
