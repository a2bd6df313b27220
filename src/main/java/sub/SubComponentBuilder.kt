package sub

/**
 * Builder of the subscription screen's dependencies.
 */
interface SubComponentBuilder
