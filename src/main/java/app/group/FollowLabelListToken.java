/*
 * Captures List<FollowLabelData> as a Gson TypeToken for generic deserialization.
 */
package app.group;

import com.fentedex.common.data.FollowLabelData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FollowLabelListToken extends TypeToken<List<FollowLabelData>> {
}
