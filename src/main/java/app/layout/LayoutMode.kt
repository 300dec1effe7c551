/*
 * Lists three layout modes, with no behaviour attached to them here.
 */
package app.layout

enum class LayoutMode {
    LEGACY,

    STANDARD,

    ADAPTIVE
}
