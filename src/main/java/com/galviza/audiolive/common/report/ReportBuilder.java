/*
 * Collects the fields of one analytics event through chained setters, then sends it with send().
 * send() wraps the builder in a ReportData and hands it to ReportUploader once a NewsDataService
 * can be found; otherwise it parks the report in the shared ReportUploader.reports list.
 * The same fields travel through a Parcel, so the builder can be passed between components and
 * rebuilt with the Parcel constructor.
 */
package com.galviza.audiolive.common.report;

import android.os.Parcel;
import android.os.Parcelable;

import analytics.ReportData;
import analytics.ReportUploader;

import com.netease.plugin.datacollection.service.NewsDataService;

import app.util5.ServiceLocator;

import java.util.concurrent.CopyOnWriteArrayList;

import login3.TouristLogin;

public class ReportBuilder implements Parcelable {

    public ReportBuilder() {}


    public String eventName;

    public String itemId;
    public String label;
    public String refer;

    public String actionParam;
    public String extra;
    public String extra1;
    public String extra2;
    public String extra3;
    /**
     * This field has no chained setter, so it only reaches a report when set directly; it is the
     * one non-string field that is parcelled.
     */
    public long abTest;

    public ReportBuilder eventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public ReportBuilder actionParam(String actionParam) {
        this.actionParam = actionParam;
        return this;
    }

    public ReportBuilder extra(String extra) {
        this.extra = extra;
        return this;
    }

    public ReportBuilder extra1(String extra1) {
        this.extra1 = extra1;
        return this;
    }

    public ReportBuilder extra2(String extra2) {
        this.extra2 = extra2;
        return this;
    }

    public ReportBuilder extra3(String extra3) {
        this.extra3 = extra3;
        return this;
    }

    public ReportBuilder itemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public ReportBuilder label(String label) {
        this.label = label;
        return this;
    }

    public ReportBuilder refer(String refer) {
        this.refer = refer;
        return this;
    }

    /**
     * Does nothing unless TouristLogin.loginPending is true. When the service is found, the new
     * report is uploaded first and any parked reports follow, so the backlog is flushed on the
     * first send after the service appears. With no service, the report waits for that later send.
     */
    public void send() {
        if (!TouristLogin.loginPending) {
            return;
        }
        ReportData reportData = new ReportData(this);
        NewsDataService service = ServiceLocator.getService(NewsDataService.class);
        if (service == null) {
            // 服务未就绪时先暂存，就绪后补发
            ((CopyOnWriteArrayList<ReportData>) ReportUploader.reports).add(reportData);
        } else {
            ReportUploader.upload(reportData, service);
            CopyOnWriteArrayList<ReportData> pending = (CopyOnWriteArrayList<ReportData>) ReportUploader.reports;
            if (pending.size() > 0) {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so reports added while this
                // loop runs are not visited by it.
                for (ReportData queued : pending) {
                    ReportUploader.upload(queued, service);
                    pending.remove(queued);
                }
            }
        }
    }

    public static final Parcelable.Creator<ReportBuilder> CREATOR = new Parcelable.Creator<ReportBuilder>() {
        public ReportBuilder createFromParcel(Parcel in) {
            return new ReportBuilder(in);
        }

        public ReportBuilder[] newArray(int size) {
            return new ReportBuilder[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, because Parcel values are
     * read back by position, not by name.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(eventName);
        out.writeString(itemId);
        out.writeString(label);
        out.writeString(refer);
        out.writeString(actionParam);
        out.writeString(extra);
        out.writeString(extra1);
        out.writeString(extra2);
        out.writeString(extra3);
        out.writeLong(abTest);
    }

    public ReportBuilder(Parcel in) {
        eventName = in.readString();
        itemId = in.readString();
        label = in.readString();
        refer = in.readString();
        actionParam = in.readString();
        extra = in.readString();
        extra1 = in.readString();
        extra2 = in.readString();
        extra3 = in.readString();
        abTest = in.readLong();
    }
}
