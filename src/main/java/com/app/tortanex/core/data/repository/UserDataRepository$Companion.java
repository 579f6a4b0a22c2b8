/*
 * Shared singleton plus a static mutable flag that is false until it is set.
 */
package com.app.tortanex.core.data.repository;

public final class UserDataRepository$Companion {
    public static final UserDataRepository$Companion $$INSTANCE = new UserDataRepository$Companion();
    public static boolean blockPurchases;
}
