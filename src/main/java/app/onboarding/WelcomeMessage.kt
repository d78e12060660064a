package app.onboarding

import app.config.Config

/**
 * The greeting above the onboarding's welcome page. The app's config carries no such text, so it
 * is empty and the page opens with the fan's name and the welcome's own texts.
 */
val Config.welcomeMessage: String get() = ""
