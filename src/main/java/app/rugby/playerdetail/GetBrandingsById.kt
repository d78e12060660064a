package app.rugby.playerdetail

import app.async.Async
import app.content.model.BrandingConfig
import app.repository.AppError
import app.usecases.GetBrandingsByIdUseCase

/** The branding with [id], in the call form the rugby screens' view models use. */
suspend fun GetBrandingsByIdUseCase.getBrandingsById(id: String): Async<AppError, BrandingConfig> = invoke(id)
