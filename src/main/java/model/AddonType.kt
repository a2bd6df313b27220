/*
 * There are two addon kinds, and Addon defaults to MP when no type is given.
 */
package model

/**
 * MP addons have stats, a store and achievements; MCER addons have none of them.
 */
enum class AddonType {
    MCER,
    MP
}
