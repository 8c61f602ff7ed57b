/*
 * Exposes the Firebase instance-ID token as a Kotlin suspend call written in Java. fetchToken
 * wraps the caller's continuation, starts the asynchronous getInstanceId task and registers a
 * TokenCallback. That callback resumes the continuation with the token, or with null, when the
 * task completes.
 */
package caltatro.petroldiesel.fuelprice.core;

import com.google.firebase.iid.FirebaseInstanceId;

import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseTokenHelper {
    public static final FirebaseTokenHelper INSTANCE = new FirebaseTokenHelper();

    private FirebaseTokenHelper() {
    }

    public final Object fetchToken(kotlin.coroutines.Continuation<? super String> continuation) {
        // Intercepting makes the resume run on the caller's dispatcher.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instanceId, "FirebaseInstanceId.getInstance()");
        instanceId.getInstanceId().addOnCompleteListener(new TokenCallback(safeContinuation));
        // Returns COROUTINE_SUSPENDED while the listener has not yet resumed, which tells the
        // calling coroutine to wait; if the listener already ran, the token comes back directly.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
