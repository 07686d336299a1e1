/*
 * Contract for an identified, named setting whose selected flag can be read and set.
 */
package app.model3;

public interface SelectableSetting {
    String getSettingId();

    String getSettingName();

    boolean isSelected();

    void setSelected(boolean selected);
}
