package p6

/**
 * Builder of the home screen's dependencies.
 */
interface HomeComponentBuilder
