/*
 * Screen state of the phone sign-in flow, saved to and restored from a Parcel by hand.
 */
package com.app.tortanex.ui.auth.ui

import android.os.Parcel
import android.os.Parcelable

internal data class UiState(
  val phoneNumber: PhoneNumber? = null,
  val currentScreen: PhoneAuthScreen = PhoneAuthScreen.EnterPhone,
  val error: String? = null,
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    when(phoneNumber) {
      // An int flag comes before the phone number: 0 for null, 1 when present; reading treats any
      // nonzero flag as present.
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        phoneNumber.writeToParcel(dest, flags)
      }
    }
    // Stored by enum name, so renaming a PhoneAuthScreen constant makes older parcels fail in
    // valueOf. The error field is not written and restores as null.
    dest.writeString(currentScreen.name)
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  companion object CREATOR : Parcelable.Creator<UiState> {
    override fun createFromParcel(parcel: Parcel): UiState {
      return UiState(
          phoneNumber = when(parcel.readInt()) {
            0 -> null
            else -> PhoneNumber.CREATOR.createFromParcel(parcel)
          },
          currentScreen = PhoneAuthScreen.valueOf(parcel.readString()!!),
          
          )
    }
    
    override fun newArray(size: Int): Array<UiState?> {
      return arrayOfNulls(size)
    }
  }
  
}
