/*
 * Payload extending MessageBuilder that carries an account id and its AmbassadorUserInfo.
 */
package app.payload;

import com.fentedex.news.data.AmbassadorUserInfo;

import app.event.MessageBuilder;

public class AmbassadorUserPayload extends MessageBuilder {
    public String accountId;
    public AmbassadorUserInfo userInfo;
}
