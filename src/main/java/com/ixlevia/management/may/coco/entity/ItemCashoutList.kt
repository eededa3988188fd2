/*
 * Holds one cash-out option with its amounts, payment channel and task conditions. It implements
 * Parcelable by hand through a reading constructor, writeToParcel and a CREATOR companion.
 */
package com.ixlevia.management.may.coco.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One cash-out option. It travels to the details screen as a Parcelable extra ("entity"), written
 * and read field by field in constructor order.
 */
data class ItemCashoutList(
    val isSelect: Boolean,
    val area: Int,
    val sort: Int,
    val id: Int,
    val img: String,
    val jf: Int,
    val local_money: String,
    val completion_conditions: Int,
    val success_conditions: Int,
    val money: Double,
    val pay_id: Int,
    val pay_name: String,
    val remark: String,
    val small_pay_status: Int,
    val status: Int,
    val symbol: String,
    val tx_type: Int,
    val get_task_sum: Int,
    val type: Int,
    val tomorrow_flag: Int,
    val pay_ad_flag: Int,
    val event_type: Int,
    val event_name: String
) : Parcelable {

    /**
     * Strings read back as null become "", so a null never reaches the non-null properties.
     * isSelect is stored as the Int 1 or 0.
     */
    constructor(p: Parcel) : this(
        p.readInt() == 1, p.readInt(), p.readInt(), p.readInt(), p.readString() ?: "", p.readInt(),
        p.readString() ?: "", p.readInt(), p.readInt(), p.readDouble(), p.readInt(),
        p.readString() ?: "", p.readString() ?: "", p.readInt(), p.readInt(), p.readString() ?: "",
        p.readInt(), p.readInt(), p.readInt(), p.readInt(), p.readInt(), p.readInt(), p.readString() ?: ""
    )

    /**
     * Each write has a read of the same type at the same position in the Parcel constructor.
     * Adding or reordering a field in only one of them shifts every later value.
     */
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeInt(if (isSelect) 1 else 0); p.writeInt(area); p.writeInt(sort); p.writeInt(id)
        p.writeString(img); p.writeInt(jf); p.writeString(local_money); p.writeInt(completion_conditions)
        p.writeInt(success_conditions); p.writeDouble(money); p.writeInt(pay_id); p.writeString(pay_name)
        p.writeString(remark); p.writeInt(small_pay_status); p.writeInt(status); p.writeString(symbol)
        p.writeInt(tx_type); p.writeInt(get_task_sum); p.writeInt(type); p.writeInt(tomorrow_flag)
        p.writeInt(pay_ad_flag); p.writeInt(event_type); p.writeString(event_name)
    }

    override fun describeContents() = 0

    /**
     * A companion named CREATOR compiles to a static CREATOR field, which Android's Parcelable
     * loading looks up.
     */
    companion object CREATOR : Parcelable.Creator<ItemCashoutList> {
        override fun createFromParcel(p: Parcel) = ItemCashoutList(p)
        override fun newArray(size: Int) = arrayOfNulls<ItemCashoutList>(size)
    }
}
