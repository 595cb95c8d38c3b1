/*
 * Holds one dated journal entry with its text, journal code and UI state flags, and lets it travel
 * through an Android Parcel. writeToParcel writes the fields in a fixed order. Creator reads them
 * back in that same order, so both must change together.
 */
package com.calsadex.j365.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class Entry(
    val date: LocalDate,
    val content: String,
    val journalCode: String,
    val isEditing: Boolean = false,
    val isCollapsed: Boolean = true,
    val wasEdited: Boolean = false,
    val disableFab: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must be read at the same position in createFromParcel, or the later
     * values shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
        parcel.writeString(content)
        parcel.writeString(journalCode)
        // Each flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isEditing) 1 else 0)
        parcel.writeInt(if (isCollapsed) 1 else 0)
        parcel.writeInt(if (wasEdited) 1 else 0)
        parcel.writeInt(if (disableFab) 1 else 0)
    }

    class Creator : Parcelable.Creator<Entry> {
        override fun createFromParcel(parcel: Parcel): Entry {
            return Entry(
                parcel.readSerializable() as LocalDate,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Entry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Entry> = Creator()
    }
}
