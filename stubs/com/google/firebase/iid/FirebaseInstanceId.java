/*
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid is not served here). There is
 * no push service behind it: a token exists only once a caller delivers one, as the push service
 * would; until then getInstanceId() fails as the real one does without the service.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String current = token;
        if (current == null) {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        return Tasks.forResult((InstanceIdResult) () -> current);
    }

    /** What the push service does when it issues this device a token. */
    public void deliverToken(String token) {
        this.token = token;
    }
}
