package app.model.product

/** Whether the digital pass profile section is on, and whether it is private. */
data class ProfileFlags(val enabled: Boolean, val private: Boolean)
