package app.login

/** The screens and routes a login flow brings into the app; each flow lists the ones it uses. */
enum class LoginFlowType {
    NAVBARLOADING,
    MAINSCREEN,
    ONBOARDING,
    WEBVIEW,
    NOTIFICATIONS,
    LOGINDSP,
    LOGINDRUID,
    LOGINUENO,
    LOGINUNIDY,
    LOGINALLIANCE,
    PROFILEDSP,
    PROFILEDRUID,
    PROFILEUENO,
    PROFILEACTIONSUENO,
    PROFILEUNIDY,
    PROFILEALLIANCE,
    CONSENTSDSP,
    CONSENTSDRUID,
    LEGALCONDITIONSDSP,
    LEGALCONDITIONSDRUID
}
