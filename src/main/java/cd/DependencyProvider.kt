package cd

/**
 * Handed to the home component beside the app component.
 */
class DependencyProvider
