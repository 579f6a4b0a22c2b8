/*
 * PurchaseInfo carries one purchase's user, token, order id, SKU, optional title, start time and
 * type, and writes its Parcelable form by hand. The extension at the end builds it from a stored
 * datastore Purchase and maps the datastore purchase type onto this package's PurchaseType.
 */
package com.app.tortanex.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class PurchaseInfo(
    val userId: String,
    val purchaseToken: String,
    val orderId: String,
    val sku: String,
    val title: String?,
    val startTime: Long,
    val purchaseType: PurchaseType,
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This order fixes the parcel layout: createFromParcel reads the same seven values in the same
     * order, and the type is written as its enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(purchaseToken)
        dest.writeString(orderId)
        dest.writeString(sku)
        dest.writeString(title)
        dest.writeLong(startTime)
        dest.writeString(purchaseType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseInfo> = object : Parcelable.Creator<PurchaseInfo> {
            override fun createFromParcel(parcel: Parcel): PurchaseInfo {
                // Each of the four required strings fails with an IllegalStateException that names
                // the missing field. The title may be null. A null type name throws
                // NullPointerException, and an unknown one makes valueOf throw
                // IllegalArgumentException.
                return PurchaseInfo(
                    checkNotNull(parcel.readString()) { "userId not present in purchase info" },
                    checkNotNull(parcel.readString()) { "purchaseToken not present in purchase info" },
                    checkNotNull(parcel.readString()) { "orderId not present in purchase info" },
                    checkNotNull(parcel.readString()) { "sku not present in purchase info" },
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString()!!
                        .let(PurchaseType::valueOf)
                )
            }

            override fun newArray(size: Int): Array<PurchaseInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/** A purchase stored on the device, as the backend's verification takes it. */
fun com.app.tortanex.core.datastore.Purchase.toPurchaseInfo() = PurchaseInfo(
    userId, purchaseToken, orderId, sku, title, startTime,
    when (purchaseType) {
        // SUBSCRIPTION keeps its name, while BUNDLE becomes IAP. Any other datastore type throws
        // NoWhenBranchMatchedException.
        com.app.tortanex.core.datastore.PurchaseType.SUBSCRIPTION -> PurchaseType.SUBSCRIPTION
        com.app.tortanex.core.datastore.PurchaseType.BUNDLE -> PurchaseType.IAP
        else -> throw NoWhenBranchMatchedException()
    },
)
