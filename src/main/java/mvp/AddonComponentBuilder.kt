package mvp

/**
 * Builder of the addon screen's dependencies.
 */
interface AddonComponentBuilder
