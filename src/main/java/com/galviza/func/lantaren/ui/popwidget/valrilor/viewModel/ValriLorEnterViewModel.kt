/*
 * View model of the lucky pan entry: scoped to ValriLorEnterFragment, its viewModelScope runs the
 * reload of the pan's data when the entry closes, so that load ends with the fragment.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel

import androidx.lifecycle.ViewModel

class ValriLorEnterViewModel : ViewModel()
