/*
 * Stand-in for FirebaseUI Auth's error (sign-in service): the failure an IdpResponse can carry.
 */
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {

    public FirebaseUiException(String message) {
        super(message);
    }
}
