package com.app.tortanex.ui.navigation;

import com.app.tortanex.R;
import com.app.tortanex.core.model.StringResource;

/**
 * Store routes always take a title, since this class has only the titled constructor.
 */
public final class NavRoutes$Store extends NavRoutes {
        public static final NavRoutes$Store STORE;
        public static final NavRoutes$Store MY_SUBSCRIPTION;
        public static final NavRoutes$Store SUBSCRIPTIONS_PLACEHOLDER;
        public static final NavRoutes$Store SUBSCRIPTION_PURCHASE;
        public static final NavRoutes$Store STORE_GRAPH;
        public static final NavRoutes$Store WEB_SCREEN;

        /**
         * Argument keys for the web screen's title and address.
         */
        public static final String ARG_TITLE = "arg_title";
        public static final String ARG_URL = "arg_url";

        static {
            STORE = new NavRoutes$Store("store", new StringResource(R.string.top_level_store));
            MY_SUBSCRIPTION = new NavRoutes$Store("my_subscription", new StringResource(R.string.subscription));
            // The subscription routes share one title, so the bar reads the same across these
            // screens.
            SUBSCRIPTIONS_PLACEHOLDER = new NavRoutes$Store("subscriptions_placeholder", new StringResource(R.string.subscription));
            SUBSCRIPTION_PURCHASE = new NavRoutes$Store("subscription_purchase", new StringResource(R.string.subscription));
            STORE_GRAPH = new NavRoutes$Store("store_graph", new StringResource(R.string.app_bar_store));
            // The web screen reuses the help and support title.
            WEB_SCREEN = new NavRoutes$Store("web_screen", new StringResource(R.string.app_bar_help_support));
        }

    public NavRoutes$Store(String route, StringResource titleRes) {
        super(route, titleRes);
    }
}
