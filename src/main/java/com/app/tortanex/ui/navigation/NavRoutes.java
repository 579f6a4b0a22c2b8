/*
 * Defines navigation destinations as singleton objects, each carrying a route string and, for
 * many, a title string resource. Each NavRoutes is a CharSequence that forwards to its route, so a
 * destination can be passed wherever text is expected and concatenates as its route. The constants
 * live in three subclasses, and each subclass builds all of its constants once, when it is first
 * used.
 */
package com.app.tortanex.ui.navigation;

import com.app.tortanex.R;
import com.app.tortanex.core.model.StringResource;

public abstract class NavRoutes implements CharSequence {
    /**
     * Created when NavRoutes itself initializes; Companion declares no members.
     */
    public static final Companion Companion = new Companion();
    /**
     * Never reassigned; toString, charAt, length and subSequence all read this string, so a null
     * route makes each of them throw NullPointerException.
     */
    public final String route;
    /**
     * Null for routes built with the one-argument constructor, such as DISCOVER_GRAPH or
     * AUTH_GRAPH, so callers that show a title must handle null.
     */
    public final StringResource titleRes;

    public NavRoutes(String route) {
        this.route = route;
        this.titleRes = null;
    }

    public NavRoutes(String route, StringResource titleRes) {
        this.route = route;
        this.titleRes = titleRes;
    }

    /**
     * Returning the route means string concatenation uses it directly: HOME + "/x" yields
     * "home/x".
     */
    @Override
    public final String toString() {
        return this.route;
    }

    /**
     * Delegates to String.charAt, so an index outside 0 to length()-1 throws
     * StringIndexOutOfBoundsException; for HOME the valid range is 0 to 3.
     */
    @Override
    public final char charAt(int index) {
        return this.route.charAt(index);
    }

    @Override
    public final int length() {
        return this.route.length();
    }

    /**
     * Bounds follow String.subSequence: for FAVORITES, subSequence(0, 3) gives "fav", and an end
     * beyond 9 throws.
     */
    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        return this.route.subSequence(startIndex, endIndex);
    }

    public static final class Companion {}

    /**
     * Holds app bar, browse, history, favorites, account and sign-in destinations as constants;
     * both constructors are public, so other instances can exist besides these.
     */
    public static final class Auth extends NavRoutes {
            public static final Auth EVENTS;
            public static final Auth INSPIRE;
            public static final Auth INTERVIEWS;
            public static final Auth DISCOVER;
            public static final Auth SERIES;
            public static final Auth TOPICS;
            public static final Auth DISCOVER_GRAPH;
            public static final Auth HOME;
            public static final Auth SEARCH;
            public static final Auth HOME_SECTION;

            /**
             * Browse by navigation routes
             */

            public static final Auth BROWSE_BY_COUNTRY;
            public static final Auth BROWSE_BY_LANGUAGE;
            public static final Auth BROWSE_BY_YEAR;

            /**
             * Created with no title, so titleRes is null for this and for FAVORITES.
             */
            public static final Auth CONTINUE_WATCHING_HISTORY;
            public static final Auth FAVORITES;

            // Help and Support
            public static final Auth HELP_SUPPORT;

            public static final Auth ACCOUNT;
            public static final Auth MY_ACCOUNT;
            public static final Auth SETTINGS;

            /**
             * Account nested graph
             */
            public static final Auth ACCOUNT_GRAPH;

            /**
             * Auth method selection
             */
            public static final Auth AUTH_METHOD;

            /**
             * Email auth routes
             */
            public static final Auth AUTH_EMAIL_LOGIN_PASS;
            /**
             * These share the top_level_account title with AUTH_METHOD and AUTH_EMAIL_LOGIN_PASS,
             * while AUTH_EMAIL has no title.
             */
            public static final Auth AUTH_EMAIL_METHOD;
            public static final Auth AUTH_EMAIL_VERIFICATION;
            public static final Auth AUTH_EMAIL_ENTER;
            public static final Auth AUTH_EMAIL;

            /**
             * Phone auth routes
             */
            public static final Auth AUTH_PHONE_ENTER;
            /**
             * None of the phone routes, nor AUTH_GRAPH, has a title resource.
             */
            public static final Auth AUTH_PHONE_SMS_CODE;
            public static final Auth AUTH_PHONE;
            public static final Auth AUTH_GRAPH;

            /**
             * Discover Year
             */
            public static final String ARG = "year";

            static {
                // Fields are assigned in declaration order within one static block that runs once,
                // on first use of Auth, so each constant is one shared instance.
                EVENTS = new Auth("events", new StringResource(R.string.app_bar_events));
                INSPIRE = new Auth("inspire", new StringResource(R.string.app_bar_inspire));
                INTERVIEWS = new Auth("interviews", new StringResource(R.string.app_bar_interviews));
                DISCOVER = new Auth("discover", new StringResource(R.string.app_bar_discover));
                SERIES = new Auth("series", new StringResource(R.string.app_bar_series));
                TOPICS = new Auth("topics", new StringResource(R.string.app_bar_topics));
                DISCOVER_GRAPH = new Auth("discover_graph");
                HOME = new Auth("home", new StringResource(R.string.app_bar_home));
                SEARCH = new Auth("search", new StringResource(R.string.app_bar_search));
                // HOME_SECTION reuses the app_bar_home title, so it and HOME show the same title
                // while their routes differ.
                HOME_SECTION = new Auth("home_section", new StringResource(R.string.app_bar_home));

                BROWSE_BY_COUNTRY = new Auth("browse_by_country", new StringResource(R.string.app_bar_browse_location));
                BROWSE_BY_LANGUAGE = new Auth("browse_by_language", new StringResource(R.string.app_bar_browse_language));
                BROWSE_BY_YEAR = new Auth("browse_by_year", new StringResource(R.string.app_bar_browse_year));

                CONTINUE_WATCHING_HISTORY = new Auth("continue_watching_history");
                FAVORITES = new Auth("favorites");
                HELP_SUPPORT = new Auth("help_support", new StringResource(R.string.app_bar_help_support));
                ACCOUNT = new Auth("account", new StringResource(R.string.app_bar_account));
                MY_ACCOUNT = new Auth("my_account");
                SETTINGS = new Auth("settings", new StringResource(R.string.app_bar_setting));
                ACCOUNT_GRAPH = new Auth("account_graph");
                AUTH_METHOD = new Auth("auth_method", new StringResource(R.string.top_level_account));
                AUTH_EMAIL_LOGIN_PASS = new Auth("auth_email_login_pass", new StringResource(R.string.top_level_account));
                AUTH_EMAIL_METHOD = new Auth("auth_email_method", new StringResource(R.string.top_level_account));
                AUTH_EMAIL_VERIFICATION = new Auth("auth_email_verification", new StringResource(R.string.top_level_account));
                AUTH_EMAIL_ENTER = new Auth("auth_email_enter", new StringResource(R.string.top_level_account));
                AUTH_EMAIL = new Auth("auth_email");
                AUTH_PHONE_ENTER = new Auth("auth_phone_enter");
                AUTH_PHONE_SMS_CODE = new Auth("auth_phone_sms_code");
                AUTH_PHONE = new Auth("auth_phone");
                AUTH_GRAPH = new Auth("auth_graph");
            }

        public Auth(String route) {
            super(route);
        }

        public Auth(String route, StringResource titleRes) {
            super(route, titleRes);
        }
    }

    /**
     * The only constructor takes a title, so unlike Auth every Store has a non-null titleRes
     * unless null is passed in.
     */
    public static final class Store extends NavRoutes {
            public static final Store STORE;
            public static final Store MY_SUBSCRIPTION;
            public static final Store SUBSCRIPTIONS_PLACEHOLDER;
            public static final Store SUBSCRIPTION_PURCHASE;
            public static final Store STORE_GRAPH;
            public static final Store WEB_SCREEN;

            /**
             * Plain String constants, not Store instances, so they carry no title and are not
             * destinations themselves.
             */
            public static final String ARG_TITLE = "arg_title";
            public static final String ARG_URL = "arg_url";

            static {
                STORE = new Store("store", new StringResource(R.string.top_level_store));
                MY_SUBSCRIPTION = new Store("my_subscription", new StringResource(R.string.subscription));
                // Three subscription routes share the subscription title, and WEB_SCREEN reuses
                // the help and support app bar title.
                SUBSCRIPTIONS_PLACEHOLDER = new Store("subscriptions_placeholder", new StringResource(R.string.subscription));
                SUBSCRIPTION_PURCHASE = new Store("subscription_purchase", new StringResource(R.string.subscription));
                STORE_GRAPH = new Store("store_graph", new StringResource(R.string.app_bar_store));
                WEB_SCREEN = new Store("web_screen", new StringResource(R.string.app_bar_help_support));
            }

        public Store(String route, StringResource titleRes) {
            super(route, titleRes);
        }
    }

    /** The "more" routes; only the terms and conditions page is named. */
    public static final class More extends NavRoutes {
        /**
         * Built during the static initialization of More, the first time More is used.
         */
        public static final More TnC = new More("tnc", new StringResource(R.string.settings_terms_conditions));

        public More(String route, StringResource titleRes) {
            super(route, titleRes);
        }
    }
}
