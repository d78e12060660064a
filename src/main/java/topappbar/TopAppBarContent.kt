package topappbar

import androidx.compose.runtime.Composable

/** The top bar of the account web pages: [title] and the close button, which runs [onActionClick]. */
@Composable
fun TopAppBarContent(title: String, onActionClick: () -> Unit) = TopAppBar(title = title, onCloseClick = onActionClick)
