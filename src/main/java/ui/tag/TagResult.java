/*
 * Mutable holder for one tag located in a text, with its position and display values.
 */
package ui.tag;

public class TagResult {
    public String bizType;
    public String followType;
    public String header;
    public String id;
    public int length;
    public String name;
    public int start;
    public int end;
    public String text;
    public int textColor;

    @Override
    public String toString() {
        // bizType, followType, end and textColor are left out of the string; start and length give
        // the position.
        StringBuilder builder = new StringBuilder("TagResult{id='");
        androidx.room.util.a_2.a(builder, this.id, '\'', ", header='");
        androidx.room.util.a_2.a(builder, this.header, '\'', ", text='");
        androidx.room.util.a_2.a(builder, this.text, '\'', ", name='");
        androidx.room.util.a_2.a(builder, this.name, '\'', ", start=");
        builder.append(this.start);
        builder.append(", length=");
        return androidx.core.graphics.a_2.a(builder, this.length, '}');
    }
}
