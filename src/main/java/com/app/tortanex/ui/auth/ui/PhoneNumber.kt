/*
 * A phone number as a code plus a local part, with hand-written Parcelable support.
 */
package com.app.tortanex.ui.auth.ui

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumber(
  val code: String,
  val phone: String,
  ) : Parcelable {
  /**
   * Joins code and phone at construction, so "+7" and "123" give "+7123"; it is never parceled,
   * only rebuilt on read.
   */
  val fullNumber: String = "$code$phone"
  
  override fun describeContents(): Int {
    return 0
  }
  
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(code)
    dest.writeString(phone)
  }
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PhoneNumber> = object : Parcelable.Creator<PhoneNumber> {
      override fun createFromParcel(parcel: Parcel): PhoneNumber {
        // Must read in write order, code then phone; the !! throws if either string comes back
        // null.
        return PhoneNumber(parcel.readString()!!, parcel.readString()!!)
      }
      
      override fun newArray(size: Int): Array<PhoneNumber?> {
        return arrayOfNulls(size)
      }
    }
  }
  
}
