/*
 * Holds a MiscellaneousRepository2 exposed as api, with no behavior of its own.
 */
package app.fenlavel.data

import app.repository.MiscellaneousRepository2

class FenlaVelStore(
    val api: MiscellaneousRepository2,
)
