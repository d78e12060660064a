package m

import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

/** Rounds the corners of a loaded image by [radius] pixels (0 keeps them square). */
class ImageTransformation(radius: Int) : Transformation by RoundedCornersTransformation(radius.toFloat())
