package com.app.tortanex.core.data.repository;

public interface UserDataRepository {
    /**
     * Gives access to the companion singleton through the interface.
     */
    UserDataRepository$Companion Companion_2 = UserDataRepository$Companion.$$INSTANCE;
}
