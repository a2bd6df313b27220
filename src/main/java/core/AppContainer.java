/*
 * One eagerly created instance, reached through get(), holds settings shared by the whole process;
 * its fields are public and mutable, so every caller reads what any other caller last set.
 */
package core;

import android.content.Context;

import config.Config;

/**
 * Process-wide holder of the context, store configs and cache policy.
 */
public final class AppContainer {

    private static final AppContainer INSTANCE = new AppContainer();

    /**
     * Application context; the host must set it before a TaskManager is built.
     */
    public Context context;
    public Config fileConfig = new Config();
    public Config sharedConfig = new Config();
    public Config pictureConfig = new Config();
    public Config assetConfig = new Config();
    public CachePolicy cachePolicy = new CachePolicy();

    private AppContainer() {
    }

    public static AppContainer get() {
        return INSTANCE;
    }
}
