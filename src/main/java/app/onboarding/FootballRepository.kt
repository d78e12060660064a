package app.onboarding

/** The onboarding view model under the name the onboarding screen gives it. */
typealias FootballRepository = tg.v
