package app.peltavio.headtohead

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * A thin bar split between the home share (left) and the away share (right) of [list], in the
 * team colours; a side whose share is zero or less takes no room.
 */
@Composable
fun HeadToHeadBar(list: Pair<Float, Float>, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp).height(4.dp)) {
        if (list.first > 0f) {
            Box(Modifier.weight(list.first).height(4.dp).background(AppTheme.colors().teamColors().home))
        }
        if (list.second > 0f) {
            Box(Modifier.weight(list.second).height(4.dp).background(AppTheme.colors().teamColors().away))
        }
    }
}
