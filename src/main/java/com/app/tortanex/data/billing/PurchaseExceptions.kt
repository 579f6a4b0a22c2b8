/*
 * Exceptions the billing code uses to report how a purchase ended: Play's result, pending, a bad
 * signature, an unspecified state, or undecodable Base64.
 */
package com.app.tortanex.data.billing

import com.android.billingclient.api.BillingResult

/** A purchase flow that Play ended with [billingResult]. */
open class PurchaseException(val billingResult: BillingResult) : Exception(billingResult.toString())

class PurchasePendingException : Exception("Purchase is pending")

class InvalidSignatureException : Exception("Purchase signature is invalid")

class UnspecifiedStateException : Exception("Purchase state is unspecified")

class Base64DecoderException(message: String?) : Exception(message)
