// Stand-in for Firebase (an outside push service; firebase-messaging is not in this build): the
// app's push code can start it, and no Firebase service is reached.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
