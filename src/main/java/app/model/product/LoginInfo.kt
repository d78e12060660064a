package app.model.product

/** A product's login set-up: each provider's configuration when present, the chosen provider and the accepted issuers. */
data class LoginInfo(
    val ueno: UenoConfig?,
    val unidy: LoginUser?,
    val provider: String?,
    val allowedIssuers: List<String?>?,
    val dsp: DspInfo?
) {
    /** The Ueno login's configuration, which the Ueno screens read as the login config. */
    val config: UenoConfig? get() = ueno
}
