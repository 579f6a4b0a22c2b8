/*
 * Pending is the phone-verification state that holds a verification id and an optional resend
 * token, with its Parcelable form written by hand so it can be saved and restored.
 */
package com.app.tortanex.core.data.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.auth.PhoneAuthProvider

data class Pending(
    val id: String,
    val forceResendingToken: PhoneAuthProvider.ForceResendingToken?
): PhoneVerificationState, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The id is written first and then the token, and createFromParcel must read them back in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(forceResendingToken, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pending> = object : Parcelable.Creator<Pending> {
            // A null id in the parcel makes the non-null assertion throw. The token is read with
            // its own class's loader so that it can be unparceled.
            override fun createFromParcel(parcel: Parcel): Pending {
                return Pending(
                    parcel.readString()!!,
                    parcel.readParcelable(
                        PhoneAuthProvider.ForceResendingToken::class.java.getClassLoader()
                    ),
                )
            }

            override fun newArray(size: Int): Array<Pending?> {
                return arrayOfNulls(size)
            }
        }

        init {
            Pending("", null)
        }
    }
}
