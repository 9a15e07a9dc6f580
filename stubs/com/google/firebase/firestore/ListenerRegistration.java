/*
 * Stand-in for Firestore's listener registration (server that can't be had): remove() stops the
 * snapshot listener it was returned for.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
