/*
 * Holds a customer's identity together with a context string for serialization, and exposes the
 * customer's phone and email directly on the outer object.
 */
package com.app.tortanex.core.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Keep
data class CustomerAuthInfo(
    val customer: Customer,
    val context: String,
) {

    @Transient
    val phone: String? = customer.customerPhone

    @Transient
    val email: String? = customer.customerEmail

    /**
     * Builds the nested Customer from flat fields.
     */
    constructor(customerUid: String, customerEmail: String?, customerPhone: String?, customerDisplayName: String?, context: String) : this(
        Customer(customerUid, customerEmail, customerPhone, customerDisplayName),
        context
    )

    @Serializable
    @Keep
    class Customer(
        val customerUid: String,
        val customerEmail: String?,
        val customerPhone: String?,
        val customerDisplayName: String?,
    )
}
