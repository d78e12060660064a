package app.model.product

/** The wallet partner's method, and whether it is on and private. */
data class WalletPartnerFlags(val method: String, val private: Boolean, val enabled: Boolean)
