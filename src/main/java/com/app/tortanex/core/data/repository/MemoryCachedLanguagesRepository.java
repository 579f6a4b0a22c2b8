/*
 * Holds one mutable list of languages, which stays null until some caller assigns it.
 */
package com.app.tortanex.core.data.repository;

import com.app.tortanex.core.model.Language;

import java.util.ArrayList;

public final class MemoryCachedLanguagesRepository {
    public ArrayList<Language> availableLanguages;
}
