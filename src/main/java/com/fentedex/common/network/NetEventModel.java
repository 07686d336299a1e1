/*
 * The timings of one HTTP call as PerformanceEventListener measures them (milliseconds, 0 where a
 * phase took longer than the limit), its status code, response size and any failure text. It rides
 * along a Report and is uploaded as a Bundle.
 */
package com.fentedex.common.network;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class NetEventModel implements Parcelable {
    public static final Creator<NetEventModel> CREATOR = new Creator<NetEventModel>() {
        @Override
        public NetEventModel createFromParcel(Parcel source) {
            NetEventModel model = new NetEventModel();
            model.total_time = source.readLong();
            model.dns_time = source.readLong();
            model.connect_time = source.readLong();
            model.secure_time = source.readLong();
            model.request_time = source.readLong();
            model.response_start_time = source.readLong();
            model.response_time = source.readLong();
            model.serve_time = source.readLong();
            model.response_size = source.readLong();
            model.http_code = source.readInt();
            model.extra_msg = source.readString();
            return model;
        }

        @Override
        public NetEventModel[] newArray(int size) {
            return new NetEventModel[size];
        }
    };

    public long total_time;
    public long dns_time;
    public long connect_time;
    public long secure_time;
    public long request_time;
    public long response_start_time;
    public long response_time;
    public long serve_time;
    public long response_size;
    public int http_code;
    public String extra_msg;

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("total_time", total_time);
        bundle.putLong("dns_time", dns_time);
        bundle.putLong("connect_time", connect_time);
        bundle.putLong("secure_time", secure_time);
        bundle.putLong("request_time", request_time);
        bundle.putLong("response_start_time", response_start_time);
        bundle.putLong("response_time", response_time);
        bundle.putLong("serve_time", serve_time);
        bundle.putLong("response_size", response_size);
        bundle.putInt("http_code", http_code);
        bundle.putString("extra_msg", extra_msg);
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(total_time);
        dest.writeLong(dns_time);
        dest.writeLong(connect_time);
        dest.writeLong(secure_time);
        dest.writeLong(request_time);
        dest.writeLong(response_start_time);
        dest.writeLong(response_time);
        dest.writeLong(serve_time);
        dest.writeLong(response_size);
        dest.writeInt(http_code);
        dest.writeString(extra_msg);
    }
}
