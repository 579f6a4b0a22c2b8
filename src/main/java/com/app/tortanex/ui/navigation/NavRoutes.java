package com.app.tortanex.ui.navigation;

import com.app.tortanex.core.model.StringResource;

/**
 * A route is itself a CharSequence that reads as its route string, so it can be passed wherever a
 * route string is expected.
 */
public abstract class NavRoutes implements CharSequence {
    public static final NavRoutes$Companion Companion = new NavRoutes$Companion();
    public final String route;
    public final StringResource titleRes;

    public NavRoutes(String route) {
        this.route = route;
        // Routes built without a title keep titleRes null; callers must handle a missing title.
        this.titleRes = null;
    }

    public NavRoutes(String route, StringResource titleRes) {
        this.route = route;
        this.titleRes = titleRes;
    }

    /**
     * Returns the bare route, so string concatenation or building a navigation path uses the route
     * text.
     */
    @Override
    public final String toString() {
        return this.route;
    }

    @Override
    public final char charAt(int index) {
        return this.route.charAt(index);
    }

    @Override
    public final int length() {
        return this.route.length();
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        return this.route.subSequence(startIndex, endIndex);
    }
}
