/*
 * Six process-wide on/off flags, one per task store, all starting on; each getter returns its
 * field's value at the time of the call.
 */
package com.google.android.play.core.review;

/**
 * Switches for the six task stores; a store that is off is neither built nor used.
 */
public final class StoreSwitches {

    /**
     * The fields are public and writable, so a switch can also be set by direct assignment, and
     * the getters then return the new value.
     */
    public static boolean fileStore = true;
    public static boolean dbStore = true;
    public static boolean cacheStore = true;
    public static boolean sqlStore = true;
    public static boolean pictureStore = true;
    public static boolean assetStore = true;

    private StoreSwitches() {
    }

    /** File store switch. */
    public static boolean isFileStoreEnabled() {
        return fileStore;
    }

    /** Db store switch. */
    public static boolean isDbStoreEnabled() {
        return dbStore;
    }

    /** Cache store switch. */
    public static boolean isCacheStoreEnabled() {
        return cacheStore;
    }

    /** Sql store switch. */
    public static boolean isSqlStoreEnabled() {
        return sqlStore;
    }

    /** Picture store switch. */
    public static boolean isPictureStoreEnabled() {
        return pictureStore;
    }

    /** Asset store switch. */
    public static boolean isAssetStoreEnabled() {
        return assetStore;
    }
}
