/*
 * The page a view belongs to: its activity, with its alias (views record no fragment here).
 */
package com.netease.caipiao.dcsdk.callback.type;

public class ViewInfo {
    private final String activityName;
    private final String activityAlias;
    private final String fragmentName;
    private final String fragmentAlias;

    private ViewInfo(Builder builder) {
        this.activityName = builder.activityName;
        this.activityAlias = builder.activityAlias;
        this.fragmentName = null;
        this.fragmentAlias = null;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityAlias() {
        return activityAlias;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public String getFragmentAlias() {
        return fragmentAlias;
    }

    public static class Builder {
        private String activityName;
        private String activityAlias;

        public Builder activityName(String activityName) {
            this.activityName = activityName;
            return this;
        }

        public Builder activityAlias(String activityAlias) {
            this.activityAlias = activityAlias;
            return this;
        }

        public ViewInfo build() {
            return new ViewInfo(this);
        }
    }
}
