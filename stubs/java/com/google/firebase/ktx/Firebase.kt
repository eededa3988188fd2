// Stand-in for the Firebase KTX entry point (com.google.firebase:firebase-common-ktx): the object
// that the service extension properties hang on.
package com.google.firebase.ktx

object Firebase
