/*
 * Holds one GalleryRepository reference in a single public read-only property.
 */
package gallery

import app.repository.GalleryRepository

class GalleryDataSourceHolder(val repository: GalleryRepository)
