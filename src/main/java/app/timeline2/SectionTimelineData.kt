/*
 * Pairs a composable section title with its ordered list of timeline event rows.
 */
package app.timeline2

import androidx.compose.runtime.Composable

data class SectionTimelineData(
    val title: @Composable () -> Unit,
    val items: List<EventData>
)
