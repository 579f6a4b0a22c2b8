package com.app.tortanex.ui.navigation;

import com.app.tortanex.R;
import com.app.tortanex.core.model.StringResource;

public final class NavRoutes$Auth extends NavRoutes {
        public static final NavRoutes$Auth EVENTS;
        public static final NavRoutes$Auth INSPIRE;
        public static final NavRoutes$Auth INTERVIEWS;
        public static final NavRoutes$Auth DISCOVER;
        public static final NavRoutes$Auth SERIES;
        public static final NavRoutes$Auth TOPICS;
        public static final NavRoutes$Auth DISCOVER_GRAPH;
        public static final NavRoutes$Auth HOME;
        public static final NavRoutes$Auth SEARCH;
        public static final NavRoutes$Auth HOME_SECTION;

        /**
         * Browse by navigation routes
         */

        public static final NavRoutes$Auth BROWSE_BY_COUNTRY;
        public static final NavRoutes$Auth BROWSE_BY_LANGUAGE;
        public static final NavRoutes$Auth BROWSE_BY_YEAR;

        public static final NavRoutes$Auth CONTINUE_WATCHING_HISTORY;
        public static final NavRoutes$Auth FAVORITES;

        // Help and Support
        public static final NavRoutes$Auth HELP_SUPPORT;

        public static final NavRoutes$Auth ACCOUNT;
        public static final NavRoutes$Auth MY_ACCOUNT;
        public static final NavRoutes$Auth SETTINGS;

        /**
         * Account nested graph
         */
        public static final NavRoutes$Auth ACCOUNT_GRAPH;

        /**
         * Auth method selection
         */
        public static final NavRoutes$Auth AUTH_METHOD;

        /**
         * Email auth routes
         */
        public static final NavRoutes$Auth AUTH_EMAIL_LOGIN_PASS;
        public static final NavRoutes$Auth AUTH_EMAIL_METHOD;
        public static final NavRoutes$Auth AUTH_EMAIL_VERIFICATION;
        public static final NavRoutes$Auth AUTH_EMAIL_ENTER;
        public static final NavRoutes$Auth AUTH_EMAIL;

        /**
         * Phone auth routes
         */
        public static final NavRoutes$Auth AUTH_PHONE_ENTER;
        public static final NavRoutes$Auth AUTH_PHONE_SMS_CODE;
        public static final NavRoutes$Auth AUTH_PHONE;
        public static final NavRoutes$Auth AUTH_GRAPH;

        /**
         * Discover Year
         */
        public static final String ARG = "year";

        static {
            // Route strings must stay unique across all NavRoutes subclasses, since navigation
            // matches on the text.
            EVENTS = new NavRoutes$Auth("events", new StringResource(R.string.app_bar_events));
            INSPIRE = new NavRoutes$Auth("inspire", new StringResource(R.string.app_bar_inspire));
            INTERVIEWS = new NavRoutes$Auth("interviews", new StringResource(R.string.app_bar_interviews));
            DISCOVER = new NavRoutes$Auth("discover", new StringResource(R.string.app_bar_discover));
            SERIES = new NavRoutes$Auth("series", new StringResource(R.string.app_bar_series));
            TOPICS = new NavRoutes$Auth("topics", new StringResource(R.string.app_bar_topics));
            // Graph routes carry no title because they only group nested destinations.
            DISCOVER_GRAPH = new NavRoutes$Auth("discover_graph");
            HOME = new NavRoutes$Auth("home", new StringResource(R.string.app_bar_home));
            SEARCH = new NavRoutes$Auth("search", new StringResource(R.string.app_bar_search));
            // HOME_SECTION reuses the home title, so both show the same app bar text.
            HOME_SECTION = new NavRoutes$Auth("home_section", new StringResource(R.string.app_bar_home));

            BROWSE_BY_COUNTRY = new NavRoutes$Auth("browse_by_country", new StringResource(R.string.app_bar_browse_location));
            BROWSE_BY_LANGUAGE = new NavRoutes$Auth("browse_by_language", new StringResource(R.string.app_bar_browse_language));
            BROWSE_BY_YEAR = new NavRoutes$Auth("browse_by_year", new StringResource(R.string.app_bar_browse_year));

            // These routes have no title resource; titleRes stays null.
            CONTINUE_WATCHING_HISTORY = new NavRoutes$Auth("continue_watching_history");
            FAVORITES = new NavRoutes$Auth("favorites");
            HELP_SUPPORT = new NavRoutes$Auth("help_support", new StringResource(R.string.app_bar_help_support));
            ACCOUNT = new NavRoutes$Auth("account", new StringResource(R.string.app_bar_account));
            MY_ACCOUNT = new NavRoutes$Auth("my_account");
            SETTINGS = new NavRoutes$Auth("settings", new StringResource(R.string.app_bar_setting));
            ACCOUNT_GRAPH = new NavRoutes$Auth("account_graph");
            // Every auth step that shows a bar title uses the same account title, so the bar does
            // not change between steps.
            AUTH_METHOD = new NavRoutes$Auth("auth_method", new StringResource(R.string.top_level_account));
            AUTH_EMAIL_LOGIN_PASS = new NavRoutes$Auth("auth_email_login_pass", new StringResource(R.string.top_level_account));
            AUTH_EMAIL_METHOD = new NavRoutes$Auth("auth_email_method", new StringResource(R.string.top_level_account));
            AUTH_EMAIL_VERIFICATION = new NavRoutes$Auth("auth_email_verification", new StringResource(R.string.top_level_account));
            AUTH_EMAIL_ENTER = new NavRoutes$Auth("auth_email_enter", new StringResource(R.string.top_level_account));
            // The email, phone and auth graph routes and the phone steps carry no title.
            AUTH_EMAIL = new NavRoutes$Auth("auth_email");
            AUTH_PHONE_ENTER = new NavRoutes$Auth("auth_phone_enter");
            AUTH_PHONE_SMS_CODE = new NavRoutes$Auth("auth_phone_sms_code");
            AUTH_PHONE = new NavRoutes$Auth("auth_phone");
            AUTH_GRAPH = new NavRoutes$Auth("auth_graph");
        }

    public NavRoutes$Auth(String route) {
        super(route);
    }

    public NavRoutes$Auth(String route, StringResource titleRes) {
        super(route, titleRes);
    }
}
