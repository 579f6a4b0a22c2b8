/*
 * Packs several small no-argument callbacks into one class, each pairing a captured flag with a
 * captured object. The first constructor takes the kind from the caller, while the second fixes
 * kind 3 for a Boolean callback. invoke casts target to whatever type its branch needs, so target
 * must match the kind or a ClassCastException follows.
 */
package com.app.tortanex.ui.player;

import com.app.tortanex.core.data.auth.CredentialsException;
import com.app.tortanex.ui.tablet.VideoPlayer;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * Evaluates a captured flag against a captured target; {@link #kind} selects the computation.
 */
public final class CapturedFlagLambda implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    public CapturedFlagLambda(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    public CapturedFlagLambda(Function1<? super Boolean, ?> callback, boolean flag) {
        this.kind = 3;
        this.target = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CollapsingPlayerState state = (CollapsingPlayerState) target;
                // This is the same test as CollapsingPlayerState.isCollapsing, but it is gated by
                // the captured flag instead of the state's enabled field; with threshold 1200,
                // offset 1200 and flag true it yields true.
                return flag && state.getOffset() >= state.getThreshold();
            }
            case 1: {
                FirebaseAuthException cause = ((CredentialsException) target).getCause();
                // The flag guards both checks, so the result is false whenever the flag is
                // false.
                return flag && (cause instanceof FirebaseAuthInvalidCredentialsException
                        || cause instanceof FirebaseAuthInvalidUserException);
            }
            case 2:
                // Hands out the player only while the flag is set, and null otherwise.
                return flag ? (VideoPlayer) target : null;
            // Any kind other than 0 to 2 lands here; the callback receives the negated flag, so a
            // captured true passes false, and the result is Unit.
            default:
                ((Function1<Boolean, ?>) target).invoke(!flag);
                return Unit.INSTANCE;
        }
    }
}
