/*
 * Gson model of one tag span within a text: its start, end and length offsets plus header, text,
 * name and id strings, each bound to a JSON key of the same name.
 */
package tagging;

import com.google.gson.annotations.SerializedName;

public class TagResult {

    @SerializedName("end")
    public int end;
    @SerializedName("length")
    public int length;
    @SerializedName("start")
    public int start;

    @SerializedName("header")
    public String header;
    @SerializedName("text")
    public String text;
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public String id;

    /**
     * The debug string leaves out end, so two results that differ only in end print the same.
     */
    @Override
    public String toString() {
        return "TagResult{" +
                "id='" + id + '\'' +
                ", header='" + header + '\'' +
                ", text='" + text + '\'' +
                ", name='" + name + '\'' +
                ", start=" + start +
                ", length=" + length +
                '}';
    }
}
