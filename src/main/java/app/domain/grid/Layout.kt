package app.domain.grid

import app.content.model.BrandingConfig

/**
 * Layout of a page. branding is a plain id string while brandingEntity may be null, and hideTitle
 * defaults to false.
 */
data class Layout (
    /* identificador del layout */
    val id : String,
    /* nombre del layout */
    val name: String,
    /* branding del layout */
    val brandingEntity : BrandingConfig?,
    /* tipo de la pagina */
    val type: PageType,
    /* grid del componente */
    val grids : List<ComparatorData>,
    /* id del branding */
    val branding : String,
    /* siempre false */
    val hideTitle : Boolean = false,
    /* metadatos del layout */
    val metadataCollection : List<MetadataCollection>,



    )
