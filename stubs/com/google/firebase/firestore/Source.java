/*
 * Stand-in for Firestore's read source (server that can't be had): where a get() reads from.
 */
package com.google.firebase.firestore;

public enum Source {
    SERVER
}
