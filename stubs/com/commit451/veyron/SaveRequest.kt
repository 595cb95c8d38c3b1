// Replacement for the Veyron library: what to save under a title.
package com.commit451.veyron

sealed class SaveRequest(val title: kotlin.String) {
    class String(title: kotlin.String, val content: kotlin.String) : SaveRequest(title)
}
