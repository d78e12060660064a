package grid

/** What a standings header's button opens (a page by id or by text). */
typealias HeaderClassificationAction = app.domain.grid.PageRef
