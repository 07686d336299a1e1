/*
 * Maps the five known feed position ids to their ad type strings, such as "forYou" to "foryou_ad".
 * Null or unknown ids give an empty string.
 */
package ad.mediation;

public class AdPositionMapper {

	public static String getAdTypeName(String adPositionId) {
		if (adPositionId == null) {
			return "";
		}
		
		// 根据广告位名称映射到对应的广告类型字符串
		if ("forYou".equals(adPositionId)) {
			return "foryou_ad";
		}
		if ("hotTopic".equals(adPositionId)) {
			return "hotTopic_ad";
		}
		if ("hotTribe".equals(adPositionId)) {
			return "hotTribe_ad";
		}
		if ("latestTopic".equals(adPositionId)) {
			return "latestTopic_ad";
		}
		if ("latestTribe".equals(adPositionId)) {
			return "latestTribe_ad";
		}
		
		// 默认返回空字符串
		return "";
	}
}
