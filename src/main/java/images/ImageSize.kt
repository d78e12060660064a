package images

/** The sized copies of an image (xlarge, xsmall). */
typealias ImageSize = app.content.model.Thumbnails
