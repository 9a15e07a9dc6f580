/*
 * Stand-in for Firestore's snapshot listener (server that can't be had): hears each new state of a
 * document, or an error.
 */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
