/*
 * A package type enum with a single constant.
 */
package types

enum class PackageType {
    SPECIAL_PACKAGE
}
