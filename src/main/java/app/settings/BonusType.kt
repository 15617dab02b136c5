/*
 * An enum with no constants, so no value of this type can exist.
 */
package app.settings

enum class BonusType
