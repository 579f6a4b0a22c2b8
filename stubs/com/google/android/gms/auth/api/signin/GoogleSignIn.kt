// Stand-in for Google Sign-In's account and result (com.google.android.gms.auth.api.signin): plain
// values; no Google account is ever signed in here.
package com.google.android.gms.auth.api.signin

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status

/**
 * Holds only id and email, unlike Play services' account, which also has name, photo and tokens.
 */
class GoogleSignInAccount(val id: String?, val email: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleSignInAccount> {
            override fun createFromParcel(source: Parcel) = GoogleSignInAccount(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<GoogleSignInAccount>(size)
        }
    }
}

class GoogleSignInResult(val signInAccount: GoogleSignInAccount?, private val status: Status) : Result {
    override fun getStatus() = status
}
