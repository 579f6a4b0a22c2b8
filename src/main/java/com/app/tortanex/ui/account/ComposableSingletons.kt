package com.app.tortanex.ui.account

import androidx.compose.runtime.internal.ComposableLambdaImpl

// Shared composable lambda instances used by the account screens, each keyed by its stable Compose hash.

internal val lambda1: ComposableLambdaImpl = ComposableLambdaImpl(-1093353696, AccountRouteLambda1.instance1, false)

/**
 * The first argument is the key Compose uses to tell these lambdas apart across recompositions, so
 * changing it or swapping two of them can reset the state their content remembers.
 */
internal val lambda2: ComposableLambdaImpl = ComposableLambdaImpl(2036314042, AccountRouteLambda3.instance4, false)

/**
 * The instances come from AccountRouteLambda1 and AccountRouteLambda3 in no numeric order, so a
 * lambdaN name says nothing about which instance it wraps.
 */
internal val lambda3: ComposableLambdaImpl = ComposableLambdaImpl(2032806719, AccountRouteLambda1.instance11, false)

/**
 * The last argument is false for every entry here, so none of these lambdas is tracked as one that
 * needs recomposing when it is reassigned.
 */
internal val lambda4: ComposableLambdaImpl = ComposableLambdaImpl(-1294610439, AccountRouteLambda3.instance7, false)

/**
 * Each value is built once, when this file's top-level properties are first initialised, and is
 * then shared by every screen that reads it.
 */
internal val lambda5: ComposableLambdaImpl = ComposableLambdaImpl(-792461755, AccountRouteLambda1.instance12, false)

internal val lambda6: ComposableLambdaImpl = ComposableLambdaImpl(419409595, AccountRouteLambda3.instance8, false)

internal val lambda7: ComposableLambdaImpl = ComposableLambdaImpl(-824593984, AccountRouteLambda3.instance9, false)

internal val lambda8: ComposableLambdaImpl = ComposableLambdaImpl(-1334628567, AccountRouteLambda3.instance10, false)

internal val lambda9: ComposableLambdaImpl = ComposableLambdaImpl(2108455893, AccountRouteLambda1.instance13, false)

internal val lambda10: ComposableLambdaImpl = ComposableLambdaImpl(1290990855, AccountRouteLambda1.instance2, false)

internal val lambda11: ComposableLambdaImpl = ComposableLambdaImpl(629122736, AccountRouteLambda1.instance3, false)

internal val lambda12: ComposableLambdaImpl = ComposableLambdaImpl(629830227, AccountRouteLambda1.instance4, false)

internal val lambda13: ComposableLambdaImpl = ComposableLambdaImpl(1702844223, AccountRouteLambda3.instance1, false)

internal val lambda14: ComposableLambdaImpl = ComposableLambdaImpl(1530998157, AccountRouteLambda1.instance5, false)

internal val lambda15: ComposableLambdaImpl = ComposableLambdaImpl(-1622183313, AccountRouteLambda3.instance2, false)

internal val lambda16: ComposableLambdaImpl = ComposableLambdaImpl(-1752068547, AccountRouteLambda1.instance6, false)

internal val lambda17: ComposableLambdaImpl = ComposableLambdaImpl(377510291, AccountRouteLambda1.instance7, false)

internal val lambda18: ComposableLambdaImpl = ComposableLambdaImpl(1941720124, AccountRouteLambda1.instance8, false)

internal val lambda19: ComposableLambdaImpl = ComposableLambdaImpl(50920628, AccountRouteLambda3.instance3, false)

internal val lambda20: ComposableLambdaImpl = ComposableLambdaImpl(-27069643, AccountRouteLambda3.instance5, false)

internal val lambda21: ComposableLambdaImpl = ComposableLambdaImpl(-1790480304, AccountRouteLambda1.instance9, false)

internal val lambda22: ComposableLambdaImpl = ComposableLambdaImpl(-1372591602, AccountRouteLambda1.instance10, false)

internal val lambda23: ComposableLambdaImpl = ComposableLambdaImpl(319462889, AccountRouteLambda3.instance6, false)
