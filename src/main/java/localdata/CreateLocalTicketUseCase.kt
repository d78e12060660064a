package localdata

import app.database.MakerDatabase

/**
 * Records a ticket on the device. The ticket screen reaches the database's ticket DAO through it.
 */
class CreateLocalTicketUseCase(val repository: MakerDatabase)
