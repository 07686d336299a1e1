/*
 * Immutable Gson data holder for one equipment-sending message, with twelve fields, several of
 * them in a "received" group. Gson fills the fields by reflection from the JSON keys named in the
 * annotations, and the class itself never assigns them. toString, hashCode and equals all walk the
 * same twelve fields in the same order. As a result, two messages decoded from identical JSON
 * compare equal and hash alike.
 */
package equipment;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import com.fentedex.common.data.StringBuilders;

import unnamed.StringBuilderFactory;

/**
 * Values exist only through deserialization. Every field is final and initialised to null, and
 * there are no setters, so an instance built with the default constructor stays all-null.
 */
public final class SendEquipmentMsg {

    @SerializedName(value = "effectsUrl")
    private final String effectsUrl = null;

    @SerializedName(value = "equipmentId")
    private final Integer equipmentId = null;

    @SerializedName(value = "headAvatar")
    private final String headAvatar = null;

    @SerializedName(value = "receivedEffectsUrl")
    private final String receivedEffectsUrl = null;

    @SerializedName(value = "receivedHeadAvatar")
    private final String receivedHeadAvatar = null;

    @SerializedName(value = "receivedUserId")
    private final String receivedUserId = null;

    @SerializedName(value = "receivedUserName")
    private final String receivedUserName = null;

    /**
     * Boxed Long and Integer are used instead of primitives, so an absent value stays null rather
     * than becoming 0, and the null branches in hashCode and equals cover it.
     */
    @SerializedName(value = "timeStamp")
    private final Long timeStamp = null;

    @SerializedName(value = "type")
    private final String type = null;

    @SerializedName(value = "userId")
    private final String userId = null;

    @SerializedName(value = "userName")
    private final String userName = null;

    @SerializedName("equipmentUrl")
    private final String equipmentUrl = null;

    public final String getEquipmentUrl() {
        return this.equipmentUrl;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getHeadAvatar() {
        return this.headAvatar;
    }

    public final String getReceivedUserId() {
        return this.receivedUserId;
    }

    public final String getReceivedUserName() {
        return this.receivedUserName;
    }

    public final String getReceivedHeadAvatar() {
        return this.receivedHeadAvatar;
    }

    /**
     * Builds "SendEquipmentMsg(name=value, ...)" in declaration order. StringBuilder.append prints
     * a null field as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("SendEquipmentMsg(effectsUrl=");
        sb.append(this.effectsUrl);
        sb.append(", equipmentId=");
        sb.append(this.equipmentId);
        sb.append(", headAvatar=");
        sb.append(this.headAvatar);
        sb.append(", receivedEffectsUrl=");
        sb.append(this.receivedEffectsUrl);
        sb.append(", receivedHeadAvatar=");
        sb.append(this.receivedHeadAvatar);
        sb.append(", receivedUserId=");
        sb.append(this.receivedUserId);
        sb.append(", receivedUserName=");
        sb.append(this.receivedUserName);
        sb.append(", timeStamp=");
        sb.append(this.timeStamp);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", equipmentUrl=");
        // The last value and the closing parenthesis are handed to
        // StringBuilders.appendValueWithQuote instead of being appended here.
        return StringBuilders.appendValueWithQuote(sb, this.equipmentUrl, ')');
    }

    /**
     * Standard 31-multiplier fold over the same fields that equals compares, with null counting as
     * 0. The last field, equipmentUrl, is added without a final multiply, and int overflow simply
     * wraps. Example: all fields null gives 0, only equipmentUrl = "a" gives 97, and only userName
     * = "a" gives 97 * 31 = 3007.
     */
    @Override
    public int hashCode() {
        String str = this.effectsUrl;
        int lastHash = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.equipmentId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.headAvatar;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.receivedEffectsUrl;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.receivedHeadAvatar;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.receivedUserId;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.receivedUserName;
        int hashCode7 = (hashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Long time = this.timeStamp;
        int hashCode8 = (hashCode7 + (time == null ? 0 : time.hashCode())) * 31;
        String str7 = this.type;
        int hashCode9 = (hashCode8 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.userId;
        int hashCode10 = (hashCode9 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.userName;
        int hashCode11 = (hashCode10 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.equipmentUrl;
        if (str10 != null) {
            lastHash = str10.hashCode();
        }
        return hashCode11 + lastHash;
    }

    /**
     * Compares field by field and stops at the first difference. It must keep listing exactly the
     * fields hashCode uses, so that equal objects keep equal hashes.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false here. Because the class is
        // final, no subclass can break symmetry.
        if (!(obj instanceof SendEquipmentMsg)) {
            return false;
        }
        SendEquipmentMsg other = (SendEquipmentMsg) obj;
        if (!Intrinsics.areEqual(this.effectsUrl, other.effectsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equipmentId, other.equipmentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headAvatar, other.headAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receivedEffectsUrl, other.receivedEffectsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receivedHeadAvatar, other.receivedHeadAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receivedUserId, other.receivedUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receivedUserName, other.receivedUserName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeStamp, other.timeStamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, other.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equipmentUrl, other.equipmentUrl)) {
            return false;
        }
        return true;
    }
}
