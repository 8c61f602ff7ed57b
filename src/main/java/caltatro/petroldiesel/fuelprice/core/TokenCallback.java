package caltatro.petroldiesel.fuelprice.core;

import android.util.Log;

import f.d.b.a.g.h_2;

import k.k_2;

final class TokenCallback<TResult> implements f.d.b.a.g.c_2<com.google.firebase.iid.a> {
    final k.u.d_2 continuation;

    TokenCallback(k.u.d_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void b(h_2<com.google.firebase.iid.a> task) {
        k.x.d.h_2.c(task, "task");
        if (!task.n()) {
            Log.w("NotificationTokenHelper", "getInstanceId failed", task.i());
        }
        com.google.firebase.iid.a instanceIdResult = task.j();
        // A null result gives a null token. That null is still handed to the continuation, so the
        // waiting caller resumes instead of hanging.
        String token = instanceIdResult != null ? instanceIdResult.a() : null;
        k.u.d_2 continuation = this.continuation;
        k_2.a resultCompanion = k_2.f;
        k_2.b(token);
        continuation.d(token);
    }
}
