package com.app.tortanex.ui.home.section

import com.app.tortanex.core.model.Product

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to Product.id.
object `FeaturedKt$Featured$1$2$1` : PropertyReference1Impl(Product::class.java, "id", "getId()J", 0) {
    /**
     * Casts without a check; any receiver that is not a Product throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Product).id
}
