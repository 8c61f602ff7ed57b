/*
 * A completion listener for the Firebase getInstanceId task that resumes a suspended coroutine
 * with the resulting token string.
 */
package caltatro.petroldiesel.fuelprice.core;

import android.util.Log;

import com.google.android.gms.tasks.Task;

final class TokenCallback implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.iid.InstanceIdResult> {
    final kotlin.coroutines.Continuation continuation;

    TokenCallback(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task<com.google.firebase.iid.InstanceIdResult> task) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(task, "task");
        if (!task.isSuccessful()) {
            // Failure is only logged here; it is not handed to the continuation as an exception.
            Log.w("NotificationTokenHelper", "getInstanceId failed", task.getException());
        }
        com.google.firebase.iid.InstanceIdResult instanceIdResult = task.getResult();
        // A null result gives a null token, and the suspended caller receives that null.
        String token = instanceIdResult != null ? instanceIdResult.getToken() : null;
        continuation.resumeWith(token);
    }
}
