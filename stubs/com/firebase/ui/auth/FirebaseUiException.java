/*
 * Stand-in for FirebaseUI Auth's error (sign-in service): the type of IdpResponse.getError(). The
 * stand-in sign-in does not fail, so none is made.
 */
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
}
