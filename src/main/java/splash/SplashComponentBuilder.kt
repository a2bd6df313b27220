package splash

/**
 * Builder of the splash screen's dependencies.
 */
interface SplashComponentBuilder
