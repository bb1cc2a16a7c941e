// Stand-in for Firebase Cloud Messaging (RemoteMessage), written for this project.
package com.google.firebase.messaging;

import android.os.Bundle;

/** A received push message; its payload stays in the Bundle it came in. */
public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
