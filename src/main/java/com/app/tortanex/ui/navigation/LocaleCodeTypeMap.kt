/*
 * Pairs each locale argument type with its NavType so typed navigation routes can encode and
 * decode these arguments.
 */
package com.app.tortanex.ui.navigation

import androidx.navigation.NavType
import com.app.tortanex.core.model.LanguageCode
import com.app.tortanex.core.model.LocaleCode
import kotlin.reflect.KType
import kotlin.reflect.typeOf

val localeCodeNavArgument: Pair<KType, NavType<LocaleCode?>> =
    typeOf<LocaleCode>() to LocaleCodeNavType(isNullableAllowed = false, classId = 0)

val nullableLocaleCodeNavArgument: Pair<KType, NavType<LocaleCode?>> =
    typeOf<LocaleCode?>() to LocaleCodeNavType(isNullableAllowed = true, classId = 2)

/**
 * Keyed by the nullable LanguageCode type, so a non-null LanguageCode argument does not match this
 * entry.
 */
val languageCodeNavArgument: Pair<KType, NavType<LanguageCode?>> =
    typeOf<LanguageCode?>() to LocaleCodeNavType(isNullableAllowed = true, classId = 1)
