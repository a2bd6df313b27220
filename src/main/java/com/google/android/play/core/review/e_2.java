package com.google.android.play.core.review;

/**
 * Switches for the six task stores; a store that is off is neither built nor used.
 */
public final class e_2 {

    public static boolean fileStore = true;
    public static boolean dbStore = true;
    public static boolean cacheStore = true;
    public static boolean sqlStore = true;
    public static boolean pictureStore = true;
    public static boolean assetStore = true;

    private e_2() {
    }

    /** File store switch. */
    public static boolean d() {
        return fileStore;
    }

    /** Db store switch. */
    public static boolean e() {
        return dbStore;
    }

    /** Cache store switch. */
    public static boolean k() {
        return cacheStore;
    }

    /** Sql store switch. */
    public static boolean f() {
        return sqlStore;
    }

    /** Picture store switch. */
    public static boolean j() {
        return pictureStore;
    }

    /** Asset store switch. */
    public static boolean l() {
        return assetStore;
    }
}
