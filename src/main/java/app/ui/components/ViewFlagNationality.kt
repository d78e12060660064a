/*
 * Shows a country flag loaded from a remote SVG, either as a bordered 24dp circle or as a 30 by
 * 17dp rounded rectangle. The lowercased country code is put into the image address. The image is
 * requested through Coil with a FlagTransformation applied, then cropped to fill its container.
 */
package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.weldaria.maker.common.R

@Composable
fun ViewFlagNationality(
    nationCode:String,
    isCircle:Boolean = true
) {
    // An empty code renders nothing at all, not even the placeholder.
    if (nationCode.isNotEmpty()) {
        // Lowercasing makes codes such as "FR" and "fr" resolve to the same image.
        val code = nationCode.lowercase()
        val url = "https://flagicons.lipis.dev/flags/4x3/$code.svg"

        // In the rectangle variant the 8dp start padding comes after the 30dp width, so the flag
        // is left about 22dp wide.
        val containerModifier = if (isCircle)
            Modifier
                .size(24.dp)
                .clip(CircleShape)
                .border(1.dp, Color.Black, CircleShape)
        else
            Modifier
                .width(30.dp)
                .height(17.dp)
                .padding(start = 8.dp)
                .clip(RoundedCornerShape(2.dp))

        val flagTint = FlagTransformation(0)
        val imageModifier = if (isCircle)
            Modifier.clip(CircleShape)
        else
            Modifier.clip(RoundedCornerShape(2.dp))

        Box(modifier = containerModifier, contentAlignment = Alignment.Center) {
            // The placeholder drawable is shown both while the image loads and when the request
            // fails.
            AsyncImage(
                ImageRequest.Builder(LocalContext.current).data(url)
                    .transformations(flagTint).build(),
                contentDescription = "",
                imageModifier,
                placeholder = painterResource(R.drawable.placeholder),
                error = painterResource(R.drawable.placeholder),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
