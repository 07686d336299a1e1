/*
 * Gson model that pairs a text with a list of TagResult entries under the keys text and tagList;
 * it has only setters.
 */
package tagging;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextWithTags {

    @SerializedName("text")
    private String text;

    @SerializedName("tagList")
    private List<TagResult> tagList;

    public void setTagList(List<TagResult> tagList) {
        this.tagList = tagList;
    }

    public void setText(String text) {
        this.text = text;
    }
}
