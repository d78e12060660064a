package app.di2

/** One of the modules BaseApplication builds the AppComponent from; it provides nothing the app calls. */
class PlatformServices
