/*
 * Stand-in for Firebase Instance ID's result type (com.google.firebase:firebase-iid is not served
 * here). Holds only what the app calls.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
