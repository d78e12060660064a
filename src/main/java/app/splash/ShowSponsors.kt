/*
 * Draws the splash screen's sponsor logos as a row anchored to the bottom, spreading them evenly
 * across the width.
 */
package app.splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** The sponsors' logos in one row along the bottom of the splash screen. */
@Composable
fun showSponsors(sponsorList: List<String>) {
    // The full-size box only pushes the row to the bottom centre, 32dp above the edge.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each string goes to Coil as the image model at a fixed 32dp height, and the width
            // follows the image; an empty list leaves the row empty.
            sponsorList.forEach { logo ->
                AsyncImage(model = logo, contentDescription = null, modifier = Modifier.height(32.dp))
            }
        }
    }
}
