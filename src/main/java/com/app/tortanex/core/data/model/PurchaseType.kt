package com.app.tortanex.core.data.model

/** How a Play purchase was made: an auto-renewing subscription or a one-time in-app purchase. */
enum class PurchaseType { SUBSCRIPTION, IAP }
