/*
 * Copies the profile returned by the Graph "me" request into AccountHelper's thirdPartInfo: name
 * goes into nickName and picture.data.url into avatarUrl.
 */
package app.auth.callbacks;

import com.fentedex.common.account.AccountHelper;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

public class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    public FacebookProfileCallback(LoginDialogFacebookCallback facebookLoginCallback) {
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        if (object != null) {
            // optString gives an empty string, not null, when the key is absent.
            AccountHelper.getInstance().thirdPartInfo.displayName = object.optString("name");
            JSONObject pictureObject = object.optJSONObject("picture");
            if (pictureObject != null) {
                JSONObject dataObject = pictureObject.optJSONObject("data");
                if (dataObject != null) {
                    AccountHelper.getInstance().thirdPartInfo.avatarUrl = dataObject.optString("url");
                }
                // saveThirdPartInfo() runs only when a picture object exists, even if its data is missing, so
                // a reply with a name only sets displayName without calling saveThirdPartInfo.
                AccountHelper.getInstance().thirdPartInfo.saveThirdPartInfo();
            }
        }
    }
}
