/*
 * Returns the LiveData's current value, throwing NullPointerException when it is null.
 */
package com.calsadex.j365.extension

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.requireValue(): T {
    return this.value!!
}
