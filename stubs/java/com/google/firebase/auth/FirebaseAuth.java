// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
// can't be had here: the app never signs in to it, so signing out has nothing to end.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
