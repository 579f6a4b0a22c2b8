package com.app.tortanex.ui.navigation;

/**
 * Holds no members; NavRoutes.Companion exists only as a shared instance.
 */
public final class NavRoutes$Companion {}
