package app.consent

import consents.ConsentsResponse
import privacy.PrivacyPolicyModel

/** The answers a user gave to the consents, as the consents screen reads them. */
typealias ConsentsItem = ConsentsResponse

/** A privacy policy as the consents screen shows it. */
typealias PolicyItem = PrivacyPolicyModel
