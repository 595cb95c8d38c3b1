/*
 * Opens the drawer from a plain Unit callback by launching the suspending open in the scope, and
 * the Job is discarded.
 */
package com.calsadex.j365.journal

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JournalActivityOpenDrawer(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            scaffoldState.drawerState.open()
        }
    }
    
}
