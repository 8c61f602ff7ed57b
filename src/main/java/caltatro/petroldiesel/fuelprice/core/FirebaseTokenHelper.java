package caltatro.petroldiesel.fuelprice.core;

import com.google.firebase.iid.FirebaseInstanceId;

import k.u.i_2;
import k.x.d.h_2;

public final class FirebaseTokenHelper {
    public static final FirebaseTokenHelper INSTANCE = new FirebaseTokenHelper();

    private FirebaseTokenHelper() {
    }

    public final Object fetchToken(k.u.d_2<? super String> continuation) {
        i_2 safeContinuation = new i_2<>(k.u.j.b.b(continuation));
        FirebaseInstanceId instanceId = FirebaseInstanceId.b();
        h_2.b(instanceId, "FirebaseInstanceId.getInstance()");
        // TokenCallback finishes safeContinuation with the instance-id token, or with null when
        // the task produced no result.
        instanceId.c().b(new TokenCallback<>(safeContinuation));
        Object result = safeContinuation.b();
        if (result == k.u.j.b.c()) {
            k.u.k.a.h_2.c(continuation);
        }
        return result;
    }
}
