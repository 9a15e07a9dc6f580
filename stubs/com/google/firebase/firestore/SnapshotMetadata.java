/*
 * Stand-in for Firestore's snapshot metadata (server that can't be had): whether a snapshot came
 * from the local cache rather than the server.
 */
package com.google.firebase.firestore;

public class SnapshotMetadata {
    private final boolean fromCache;

    SnapshotMetadata(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
