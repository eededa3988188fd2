// Stand-in for Firebase Auth KTX (com.google.firebase:firebase-auth-ktx): Firebase.auth gives the
// FirebaseAuth stand-in.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
