/*
 * Holds twenty-three top-level internal values, each wrapping one instance from
 * ComposableSingletonsAccountRouteKtLambda1 or AccountRouteLambda3 in a ComposableLambdaImpl with
 * its own integer key and a false flag. Every value is built once, when the file's class loads,
 * and is never reassigned, so callers share the same wrapper objects instead of creating new ones.
 * No two keys in the file are equal, and no instance is wrapped twice.
 */
package com.app.tortanex.ui.account

import androidx.compose.runtime.internal.ComposableLambdaImpl

// Shared composable lambda instances used by the account screens, each keyed by its stable Compose hash.

internal val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(-1093353696, ComposableSingletonsAccountRouteKtLambda1.cancelButtonText, false)

/**
 * AccountRouteLambda3 supplies ten wrapped instances, numbered one to ten, and each number appears
 * exactly once across the file; lambda2 takes instance4 rather than instance1.
 */
internal val lambda2: ComposableLambdaImpl = ComposableLambdaImpl(2036314042, AccountRouteLambda3.instance4, false)

/**
 * The instances come from ComposableSingletonsAccountRouteKtLambda1 and AccountRouteLambda3 in no
 * numeric order, so a lambdaN name says nothing about which instance it wraps.
 */
internal val lambda3: ComposableLambdaImpl = ComposableLambdaImpl(2032806719, ComposableSingletonsAccountRouteKtLambda1.closeButtonText, false)

internal val lambda4: ComposableLambdaImpl = ComposableLambdaImpl(-1294610439, AccountRouteLambda3.instance7, false)

/**
 * The four cancel-text instances stay separate wrappers, each under a different key:
 * fourthCancelButtonText here, the first in lambda1, the second in lambda17 and the third in
 * lambda22.
 */
internal val lambda5: ComposableLambdaImpl = ComposableLambdaImpl(-792461755, ComposableSingletonsAccountRouteKtLambda1.fourthCancelButtonText, false)

internal val lambda6: ComposableLambdaImpl = ComposableLambdaImpl(419409595, AccountRouteLambda3.instance8, false)

internal val lambda7: ComposableLambdaImpl = ComposableLambdaImpl(-824593984, AccountRouteLambda3.instance9, false)

internal val lambda8: ComposableLambdaImpl = ComposableLambdaImpl(-1334628567, AccountRouteLambda3.instance10, false)

internal val lambda9: ComposableLambdaImpl = ComposableLambdaImpl(2108455893, ComposableSingletonsAccountRouteKtLambda1.setPasswordButtonContent, false)

internal val lambda10: ComposableLambdaImpl = ComposableLambdaImpl(1290990855, ComposableSingletonsAccountRouteKtLambda1.addEmailAddressButtonContent, false)

internal val lambda11: ComposableLambdaImpl = ComposableLambdaImpl(629122736, ComposableSingletonsAccountRouteKtLambda1.addPhoneNumberButtonContent, false)

internal val lambda12: ComposableLambdaImpl = ComposableLambdaImpl(629830227, ComposableSingletonsAccountRouteKtLambda1.logoutButtonText, false)

internal val lambda13: ComposableLambdaImpl = ComposableLambdaImpl(1702844223, AccountRouteLambda3.instance1, false)

/**
 * The save texts follow the same pattern, with saveButtonText here and secondSaveButtonText and
 * thirdSaveButtonText in lambda16 and lambda18.
 */
internal val lambda14: ComposableLambdaImpl = ComposableLambdaImpl(1530998157, ComposableSingletonsAccountRouteKtLambda1.saveButtonText, false)

internal val lambda15: ComposableLambdaImpl = ComposableLambdaImpl(-1622183313, AccountRouteLambda3.instance2, false)

internal val lambda16: ComposableLambdaImpl = ComposableLambdaImpl(-1752068547, ComposableSingletonsAccountRouteKtLambda1.secondSaveButtonText, false)

internal val lambda17: ComposableLambdaImpl = ComposableLambdaImpl(377510291, ComposableSingletonsAccountRouteKtLambda1.secondCancelButtonText, false)

internal val lambda18: ComposableLambdaImpl = ComposableLambdaImpl(1941720124, ComposableSingletonsAccountRouteKtLambda1.thirdSaveButtonText, false)

internal val lambda19: ComposableLambdaImpl = ComposableLambdaImpl(50920628, AccountRouteLambda3.instance3, false)

internal val lambda20: ComposableLambdaImpl = ComposableLambdaImpl(-27069643, AccountRouteLambda3.instance5, false)

internal val lambda21: ComposableLambdaImpl = ComposableLambdaImpl(-1790480304, ComposableSingletonsAccountRouteKtLambda1.discardButtonText, false)

internal val lambda22: ComposableLambdaImpl = ComposableLambdaImpl(-1372591602, ComposableSingletonsAccountRouteKtLambda1.thirdCancelButtonText, false)

/**
 * This is the last of the ten AccountRouteLambda3 wrappers. A new entry after it needs a key not
 * already used above, or the keys are no longer all distinct.
 */
internal val lambda23: ComposableLambdaImpl = ComposableLambdaImpl(319462889, AccountRouteLambda3.instance6, false)
