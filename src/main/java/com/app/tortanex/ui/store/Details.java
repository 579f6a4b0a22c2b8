/*
 * Pairs a title string resource id with a list of benefits in an immutable value type that has
 * structural equality.
 */
package com.app.tortanex.ui.store;

import com.app.tortanex.core.model.StringResource;

import java.util.List;

public final class Details {
    public final List benefits;
    public final int title;

    public Details(int title, List benefits) {
        this.title = title;
        this.benefits = benefits;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Details)) {
            return false;
        }
        Details details = (Details) other;
        // Equality and hashing both dereference benefits, so it must not be null.
        if (this.title == details.title && this.benefits.equals(details.benefits)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: title 5 with an empty list gives 5*31 + 1 = 156.
        return (Integer.hashCode(this.title) * 31) + this.benefits.hashCode();
    }

    @Override
    public final String toString() {
        // The title is formatted through StringResource instead of being printed as a raw int.
        return "Details(title=" + StringResource.toString_impl(this.title) + ", benefits=" + this.benefits + ")";
    }
}
