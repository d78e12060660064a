/*
 * Takes a categories repository at construction and declares no members of its own.
 */
package app.usecases

import app.repository.CategoriesRepository as DependencyRepository

class DependencyHolder(
    repository : DependencyRepository,
) {
}
