/*
 * Contract for an identified, named setting whose selected flag can be read and set.
 */
package app.model3

interface SelectableSetting {
    val settingId: String?

    val settingName: String?

    var isSelected: Boolean
}
