/*
 * Returns a picked hashtag from SelectHashtagActivity. The clicked item is a Pair whose second
 * element is a FollowLabelData. Its id, name, followType and bizType are copied into a new Topic,
 * and that Topic is sent back as "RESULT" with RESULT_OK (-1). The label is then added to the
 * activity's history and the activity finishes. Both type codes run identical steps.
 */
package app.group;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import android.util.Pair;
import com.fentedex.common.data.FollowLabelData;
import com.news.publication.adapter.BaseSimpleAdapter;
import com.news.publication.data.Topic;
import com.news.publication.ui.SelectHashtagActivity;

public final class HashtagSelectCallback implements BaseSimpleAdapter.OnItemClickListener {
    public final int type;
    public final SelectHashtagActivity activity;
    public HashtagSelectCallback(SelectHashtagActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    @Override
    public final void onItemClick(Object item) {
        switch (type) {
            case 0:
                SelectHashtagActivity activity = this.activity;
                Pair pair = (Pair) item;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = activity.getIntent();
                Topic topic = new Topic();
                FollowLabelData label = (FollowLabelData) pair.second;
                // Every field is guarded against a null label, so the Topic can still be built and
                // returned with all fields null.
                topic.id = label == null ? null : label.id;
                // The label's name becomes the topic's text; the other three fields keep their
                // names.
                topic.text = label == null ? null : label.name;
                topic.followType = label == null ? null : label.followType;
                topic.bizType = label == null ? null : label.bizType;
                intent.putExtra("RESULT", topic);
                activity.setResult(-1, intent);
                Object second = pair.second;
                // Adding to history rejects a null label. checkNotNullExpressionValue throws here,
                // after the result is already set, so addToHistory and finish are skipped.
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                activity.addToHistory((FollowLabelData)second);
                activity.finish();
                break;

            // Runs the same steps as case 0 for every other type.
            default:
                Pair resultPair = (Pair) item;
                SelectHashtagActivity hashtagActivity = this.activity;
                Intrinsics.checkNotNullParameter(hashtagActivity, "this$0");
                Intent resultIntent = hashtagActivity.getIntent();
                Topic resultTopic = new Topic();
                FollowLabelData labelData = (FollowLabelData) resultPair.second;
                resultTopic.id = labelData == null ? null : labelData.id;
                resultTopic.text = labelData == null ? null : labelData.name;
                resultTopic.followType = labelData == null ? null : labelData.followType;
                resultTopic.bizType = labelData == null ? null : labelData.bizType;
                resultIntent.putExtra("RESULT", resultTopic);
                hashtagActivity.setResult(-1, resultIntent);
                Object secondValue = resultPair.second;
                Intrinsics.checkNotNullExpressionValue(secondValue, "it.second");
                hashtagActivity.addToHistory((FollowLabelData)secondValue);
                hashtagActivity.finish();
                break;
        }
    }
}
