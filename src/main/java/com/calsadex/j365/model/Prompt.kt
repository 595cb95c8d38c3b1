/*
 * Carries a writing prompt's text, color, date, an optional highlighted part and a date-visibility
 * flag through an Android Parcel. The write and read order must match field by field.
 */
package com.calsadex.j365.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class Prompt(
    val text: String,
    val color: Int,
    val date: LocalDate,
    val highlightedText: String? = null,
    val showDate: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is text, color, date, highlightedText, showDate, the same order createFromParcel
     * reads them in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(color)
        parcel.writeSerializable(date)
        // highlightedText may be null, so unlike text it is read back without !! and can stay
        // null.
        parcel.writeString(highlightedText)
        // Stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (showDate) 1 else 0)
    }

    class Creator : Parcelable.Creator<Prompt> {
        override fun createFromParcel(parcel: Parcel): Prompt {
            return Prompt(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as LocalDate,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Prompt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prompt> = Creator()
    }
}
