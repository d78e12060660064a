package app.model.product

/** The DSP login's id and profile page. */
data class DspInfo(val id: String, val profileUrl: String)
