package app.ads.model

import ads.model.AdData

/** The adverts set up for the user's audience, in the order the server lists them. */
data class AdDataUiModel(val ads: List<AdData>)
