/*
 * Holds one analytics event. A mutable Report.Builder collects fields through chained setters, can
 * be copied, and can be written to and rebuilt from a Parcel. build() snapshots its fields into a
 * Report, leaving out the fuzzyUrls and originUrls lists, which only travel with the builder.
 * toString renders a fixed-width summary followed by a full field dump for logs.
 */
package com.fentedex.common.report;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fentedex.common.network.NetEventModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field stays public and mutable after build(); AnalyticsReporter.uploadReport ORs remote
 * config bits into abtest on the instance itself.
 */
public class Report {

    public String channelId;
    public String title;
    public String itemId;
    public String sourceType;
    public String action;
    public String refer;
    /**
     * AnalyticsReporter.uploadReport sends zero or positive values as readTime and a null readTime
     * for negative ones.
     */
    public long intervalTime;
    public String actionParam;
    public String progress;
    public String followTopics;
    public String top;
    public String bottom;
    public String sid;
    public String deviceModel;
    public String systemVersion;
    public String hasNavigationBar;
    /**
     * Bit flags: uploadReport adds bit 1 when remote config expand_in_list is on and bit 2 for
     * push2foryou, keeping bits already set; e.g. 4 with both on becomes 7.
     */
    public long abtest;
    /**
     * Optional; when non-null, uploadReport nests its toBundle() under the key net_model.
     */
    public NetEventModel netEventModel;

    /**
     * Unlike Report, also carries the two URL lists and can be written to a Parcel and rebuilt
     * from it.
     */
    public static class Builder implements Parcelable{

        public String channelId;
        public String itemId;
        public String sourceType;
        public String action;
        public String refer;
        public long intervalTime;
        public String actionParam;
        public String title;
        public String progress;
        public String followTopics;
        public String top;
        public String bottom;
        public String sid;
        public String deviceModel;
        public String systemVersion;
        public String hasNavigationBar;
        public long abtest;
        /**
         * Held only by the builder; build() copies neither this nor originUrls into Report.
         */
        public List<String> fuzzyUrls;
        public List<String> originUrls;
        public NetEventModel netEventModel;


        /**
         * The two URL lists get fresh ArrayLists, so editing the copy's lists leaves the source's
         * lists intact, while a null list stays null. netEventModel is shared by reference.
         */
        public Builder(Builder other) {
            this.channelId = other.channelId;
            this.channelId = other.channelId;
            this.itemId = other.itemId;
            this.sourceType = other.sourceType;
            this.action = other.action;
            this.refer = other.refer;
            this.intervalTime = other.intervalTime;
            this.actionParam = other.actionParam;
            this.title = other.title;
            this.progress = other.progress;
            this.followTopics = other.followTopics;
            this.top = other.top;
            this.bottom = other.bottom;
            this.sid = other.sid;
            this.deviceModel = other.deviceModel;
            this.systemVersion = other.systemVersion;
            this.hasNavigationBar = other.hasNavigationBar;
            this.abtest = other.abtest;
            if(other.fuzzyUrls != null){
                fuzzyUrls = new ArrayList<>(other.fuzzyUrls);
            }
            if(other.originUrls != null){
                originUrls = new ArrayList<>(other.originUrls);
            }
            this.netEventModel = other.netEventModel;
        }

        /**
         * Every field starts null or zero; an unset intervalTime of 0 is still uploaded as
         * readTime 0.
         */
        public Builder() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field
         * in one without the other shifts every later value. A null list written by
         * writeStringList comes back as null from createStringArrayList.
         */
        public Builder(Parcel in) {
            this.channelId = in.readString();
            this.itemId = in.readString();
            this.sourceType = in.readString();
            this.action = in.readString();
            this.refer = in.readString();
            this.intervalTime = in.readLong();
            this.actionParam = in.readString();
            this.title = in.readString();
            this.progress = in.readString();
            this.followTopics = in.readString();
            this.top = in.readString();
            this.bottom = in.readString();
            this.sid = in.readString();
            this.deviceModel = in.readString();
            this.systemVersion = in.readString();
            this.hasNavigationBar = in.readString();
            this.abtest = in.readLong();
            this.fuzzyUrls = in.createStringArrayList();
            this.originUrls = in.createStringArrayList();
            // Uses NetEventModel's class loader so the parcel can create it; a model written as
            // null reads back as null.
            this.netEventModel = in.readParcelable(NetEventModel.class.getClassLoader());
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder netEventModel(NetEventModel netEventModel) {
            this.netEventModel = netEventModel;
            return this;
        }

        /**
         * Replaces all bits; uploadReport later ORs its remote config bits on top of this value.
         */
        public Builder  setAbTest(long abTest){
            this.abtest = abTest;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder itemId(String itemId){
            this.itemId = itemId;
            return this;
        }

        public String getItemId() {
            return itemId;
        }

        public Builder sourceType(String sourceType){
            this.sourceType = sourceType;
            return this;
        }

        public Builder systemVersion(String systemVersion){
            this.systemVersion = systemVersion;
            return this;
        }

        public Builder action(String action){
            this.action = action;
            return this;
        }

        public Builder refer(String refer){
            this.refer = refer;
            return this;
        }

        public Builder intervalTime(long intervalTime){
            this.intervalTime = intervalTime;
            return this;
        }

        public Builder actionParam(String actionParam){
            this.actionParam = actionParam;
            return this;
        }

        public Builder progress(String progress) {
            this.progress = progress;
            return this;
        }

        public Builder followTopics(String followTopics) {
            this.followTopics = followTopics;
            return this;
        }

        public Builder hasNavigationBar(String hasNavigationBar){
            this.hasNavigationBar = hasNavigationBar;
            return this;
        }


        public Builder top(String top){
            this.top = top;
            return this;
        }

        public Builder bottom(String bottom){
            this.bottom = bottom;
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder sid(String sid) {
            this.sid = sid;
            return this;
        }

        public long getIntervalTime() {
            return intervalTime;
        }

        /**
         * Each call makes a new Report from the current values; the builder stays usable, and
         * later setter calls do not alter Reports already built.
         */
        public Report build() {
            return new Report(this);
        }

        public List<String> getFuzzyUrls() {
            return fuzzyUrls;
        }

        public List<String> getOriginUrls() {
            return originUrls;
        }

        /**
         * Stores the caller's list itself rather than a copy, so later edits to that list show
         * through here.
         */
        public void setFuzzyUrls(List<String> fuzzyUrls) {
            this.fuzzyUrls = fuzzyUrls;
        }

        public void setOriginUrls(List<String> originUrls) {
            this.originUrls = originUrls;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the format Builder(Parcel) reads back; flags are passed on to
         * netEventModel's own writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.channelId);
            dest.writeString(this.itemId);
            dest.writeString(this.sourceType);
            dest.writeString(this.action);
            dest.writeString(this.refer);
            dest.writeLong(this.intervalTime);
            dest.writeString(this.actionParam);
            dest.writeString(this.title);
            dest.writeString(this.progress);
            dest.writeString(this.followTopics);
            dest.writeString(this.top);
            dest.writeString(this.bottom);
            dest.writeString(this.sid);
            dest.writeString(this.deviceModel);
            dest.writeString(this.systemVersion);
            dest.writeString(this.hasNavigationBar);
            dest.writeLong(this.abtest);
            dest.writeStringList(this.fuzzyUrls);
            dest.writeStringList(this.originUrls);
            dest.writeParcelable(this.netEventModel, flags);
        }

        /**
         * Required by the Parcelable contract; Android finds it through this exact static field
         * name when recreating a Builder.
         */
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }

    /**
     * Only reachable through Builder.build(); copies the scalar fields and the netEventModel
     * reference but not fuzzyUrls or originUrls.
     */
    private Report(Builder builder) {
        this.channelId = builder.channelId;
        this.title = builder.title;
        this.itemId = builder.itemId;
        this.sourceType = builder.sourceType;
        this.action = builder.action;
        this.refer = builder.refer;
        this.progress = builder.progress;
        this.intervalTime = builder.intervalTime;
        this.actionParam = builder.actionParam;
        this.followTopics = builder.followTopics;
        this.top = builder.top;
        this.bottom = builder.bottom;
        this.sid = builder.sid;
        this.deviceModel = builder.deviceModel;
        this.systemVersion = builder.systemVersion;
        this.hasNavigationBar = builder.hasNavigationBar;
        this.abtest = builder.abtest;
        this.netEventModel = builder.netEventModel;
    }

    /**
     * Puts two parts on one line: a padded column row for reading logs side by side, then a
     * Report{...} dump of every field except netEventModel.
     */
    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Widths such as %20s pad on the left to a minimum and never truncate, so a longer value
        // pushes later columns right; null values print as null.
        sb.append(String.format("|ft:%20s |Id: %28s |type: %s |act: %14s |refer: %20s |top: %7s |bottom: %7s |time: %7s |actParam: %10s |follow %11s",
                channelId, itemId, sourceType, action, refer, top, bottom, intervalTime, actionParam, followTopics));
        // title is cut to at most 30 characters, and Math.min keeps substring in range, e.g. a
        // 12-character title prints whole. A null title prints empty, while other null fields
        // print null.
        sb.append("                Report{" +
                ", title='").append(title != null ? title.substring(0, Math.min(title.length(), 30)) : "").append('\'')
                .append(", channelId='").append(channelId).append('\'')
                .append(", itemId='").append(itemId).append('\'')
                .append(", sourceType='").append(sourceType).append('\'')
                .append(", action='").append(action).append('\'')
                .append(", refer='").append(refer).append('\'')
                .append(", intervalTime='").append(intervalTime).append('\'')
                .append(", top='").append(top).append('\'')
                .append(", bottom='").append(bottom).append('\'')
                .append(", sid='").append(sid).append('\'')
                .append(", deviceModel='").append(deviceModel).append('\'')
                .append(", systemVersion='").append(systemVersion).append('\'')
                .append(", hasNavigationBar='").append(hasNavigationBar).append('\'')
                .append(", actionParam='").append(actionParam).append('\'')
                .append(", progress='").append(progress).append('\'')
                .append(", followTopics='").append(followTopics).append('\'')
                .append(", abtest='").append(abtest).append('\'')
                .append('}');
        return sb.toString();
    }
}
