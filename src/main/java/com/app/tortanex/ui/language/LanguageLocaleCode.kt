/*
 * Maps a language to its locale code by returning its locale property.
 */
package com.app.tortanex.ui.language

import com.app.tortanex.core.model.Language
import com.app.tortanex.core.model.LocaleCode

object LanguageLocaleCode : Function1<Language, LocaleCode> {
    override fun invoke(language: Language): LocaleCode {
        return language.locale
    }

}
