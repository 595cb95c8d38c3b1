/*
 * Turns the suspending drawer close into a plain callable, launching it in the supplied scope and
 * returning that Job.
 */
package com.calsadex.j365.journal

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JournalActivityCloseDrawer(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Job {
    override fun invoke(): Job {
        return scope.launch {
            scaffoldState.drawerState.close()
        }
    }
    
}
