/*
 * Holds one ad's id, position, type, keyframe and creation time, plus its lifecycle state, which
 * AdEventDispatcher sets and AdManager matches on; toString prints every field.
 */
package ad.mediation;

import androidx.annotation.NonNull;

import app.keyframe.BaseKeyframe;

public class AdInfo {
	public String adId;
	public String position;
	public BaseKeyframe keyframe;
	public long createTime;
	public int state;
	public String type;

	@NonNull
	@Override
	public String toString() {
		return new StringBuilder()
				.append("{adId:").append(adId)
				.append(",position:").append(position)
				.append(",state:").append(state)
				.append(",createTime:").append(createTime)
				.append(",ads:").append(keyframe)
				.append(",type:").append(type)
				.append("}").toString();
	}
}
