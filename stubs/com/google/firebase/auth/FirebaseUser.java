/*
 * Stand-in for Firebase Auth's user (sign-in service): the uid, phone number and email of the user
 * the FirebaseAuth stand-in keeps signed in.
 */
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid, phoneNumber, email;

    FirebaseUser(String uid, String phoneNumber, String email) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
