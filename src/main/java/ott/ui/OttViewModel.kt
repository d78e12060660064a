/*
 * A ViewModel with no members, which ottScreen gets by default from hiltViewModel().
 */
package ott.ui

import androidx.lifecycle.ViewModel

class OttViewModel: ViewModel()
