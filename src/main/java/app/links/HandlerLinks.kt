package app.links

/** The link handlers MainActivity holds for push and deep links; nothing reads more than its presence. */
class HandlerLinks
