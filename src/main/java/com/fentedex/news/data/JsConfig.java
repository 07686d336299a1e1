/*
 * A script the web pages get injected: its version, the operator (country) it is for, where to
 * download it, whether it runs only once, and its downloaded body.
 */
package com.fentedex.news.data;

public class JsConfig {
    private String version;
    private String operId;
    private String url;
    private boolean runOnce;
    private String body;

    public String getVersion() {
        return version;
    }

    public String getOperId() {
        return operId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRunOnce() {
        return runOnce;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
