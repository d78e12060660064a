/*
 * Wraps a NewsRepository so it can be passed around as one public value.
 */
package app.news.usecase

import app.repository.NewsRepository

class NewsRepositoryHolder(
    val repository: NewsRepository
)
