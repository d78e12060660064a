package app.format

import app.content.model.Image
import app.content.model.WallpaperSize

/**
 * Non-GIF images with a processed identifier get a URL rewritten for the size. Others use a
 * size-matched thumbnail, or the original URL when that thumbnail is null.
 */
fun resolveImageUrlForSize(image: Image, size: WallpaperSize): String {
    val thumbnailUrl: String?
    val customId = image.identifierProcessed
    var originalUrl = image.url

    // The GIF check is case-sensitive, so ".GIF" takes the rewrite path.
    if (customId.length > 0 && !originalUrl.endsWith(".gif", false)) {
        // Swap the size path segment and turn the file extension into webp
        var modifiedUrl: String = originalUrl.replace(
            originalUrl.trim().split("/")[2],
            size.type,
            false
        )
        var fileNameParts: List<String> = originalUrl.trim().split(Regex("\\."))
        var fileName = fileNameParts.last()
        // A URL ending "photo.png" ends "photo.webp" after this.
        modifiedUrl = modifiedUrl.replace(fileName, "webp", false)
        return modifiedUrl
    } else {
        // SMALL and XSMALL use xsmall; every other size uses xlarge.
        thumbnailUrl = when (size) {
            WallpaperSize.LARGE -> image.thumbnail.xlarge
            WallpaperSize.MEDIUM -> image.thumbnail.xlarge
            WallpaperSize.XLARGE -> image.thumbnail.xlarge
            WallpaperSize.SMALL -> image.thumbnail.xsmall
            WallpaperSize.XSMALL -> image.thumbnail.xsmall
            WallpaperSize.XXLARGE -> image.thumbnail.xlarge
        }
    }

    return thumbnailUrl ?: originalUrl
}

/** The same, for callers that call it on the image. */
@JvmName("resolveImageUrlForSizeOf")
fun Image.resolveImageUrlForSize(size: WallpaperSize): String = resolveImageUrlForSize(this, size)

/** [resolveImageUrlForSize] as the callers that name the image [baseUrl] and the size [targetSizePx] call it. */
fun resolveImageUrlForSize(targetSizePx: WallpaperSize, baseUrl: Image): String =
    resolveImageUrlForSize(baseUrl, targetSizePx)
