package directory

/** One fan directory entry as its cards name it: the fan directory list's [app.fenlavel.model.FenlaVel]. */
typealias FanDirectory = app.fenlavel.model.FenlaVel
