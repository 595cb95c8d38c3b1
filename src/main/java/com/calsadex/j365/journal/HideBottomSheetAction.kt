/*
 * A callable that hides a modal bottom sheet; since hiding suspends, each call launches it in the
 * given coroutine scope and returns at once.
 */
package com.calsadex.j365.journal

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }
}
