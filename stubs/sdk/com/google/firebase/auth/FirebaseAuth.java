// Stand-in for FirebaseAuth (firebase-auth): the code only casts to this type (the members it calls are minified, left to a later issue).
package com.google.firebase.auth;

public class FirebaseAuth {
}
