package peltarel

import fixtures.MatchweekFixture

/** The editions of the competition the hub shows; [total] is the count the server reports. */
data class PeltaRelContent(
    val total: Int,
    val editions: List<MatchweekFixture>
)
