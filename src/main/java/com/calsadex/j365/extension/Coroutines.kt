package com.calsadex.j365.extension

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Evaluates [state] off the main thread and sets the result on [liveData] on the main thread,
 * with error handling and cancellation of a previous job
 *
 * @param jobToCancel The [Job] to cancel before starting this calculation
 * @param liveData The [MutableLiveData] we should update after evaluation
 * @param state The code to run. Returning a value from this function will be used to set the [MutableLiveData] value
 * @param errorState If our [state] throws an exception, this allows us to create a [T] from the exception to pass to the [liveData]
 */
fun <T> AndroidViewModel.evaluate(
    jobToCancel: Job?,
    liveData: MutableLiveData<T>,
    state: () -> T,
    errorState: (Exception) -> T
): Job {
    return viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // Waits for the previous job to finish, so its result cannot overwrite the one set
            // below.
            jobToCancel?.cancelAndJoin()
            try {
                val resultValue = state()
                // LiveData.value may only be set on the main thread.
                withContext(Dispatchers.Main) {
                    liveData.value = resultValue
                }
            } catch (e: Exception) {
                Timber.e(e)
                val errorValue = errorState(e)
                withContext(Dispatchers.Main) {
                    liveData.value = errorValue
                }
            }
        }
    }
}

/**
 * Runs [block] on a background thread, catching and logging any exception it throws
 */
fun AndroidViewModel.justDoIt(block: () -> Unit): Job {
    return viewModelScope.launch {
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
