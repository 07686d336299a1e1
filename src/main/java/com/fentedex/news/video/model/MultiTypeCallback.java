/*
 * Bundles many unrelated callback implementations into one class and picks its behaviour from a
 * variant number fixed at construction. VARIANT_0 to VARIANT_11 are shared ready-made instances.
 * Only apply, d and test branch on the variant; the other methods act the same for every instance.
 * In the video code, VARIANT_0 is the stream filter that keeps mixed video articles.
 */
package com.fentedex.news.video.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import ba.m_2;
import ba.n_2;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.u_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.news.publication.ui.PostTextFragment;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import app.event2.e_2;

import h9.j_2;
import h9.r_2;

import java.util.ArrayList;
import java.util.Map;

import la.c_2;

import app.bundle.Intrinsics;

import p9.l_2;

import pe.i_2;

import version.f_2;

import io.reactivex.functions.Predicate;

import ub.h_2;

public final class MultiTypeCallback implements Predicate, l_2.b_2, n_2, Id3Decoder.FramePredicate,
        h_2, f_2.a_2, ed.a_2.a_3, e_2,
        TRTCVoiceRoomCallback.ActionCallback {
    /**
     * Chooses the branch in apply, d and test. Being final, it cannot change after construction.
     */
    public final int variant;
    public static final MultiTypeCallback VARIANT_0 = new MultiTypeCallback(0);
    public static final MultiTypeCallback VARIANT_1 = new MultiTypeCallback(1);
    public static final MultiTypeCallback VARIANT_2 = new MultiTypeCallback(2);
    public static final MultiTypeCallback VARIANT_3 = new MultiTypeCallback(3);
    public static final MultiTypeCallback VARIANT_4 = new MultiTypeCallback(4);
    public static final MultiTypeCallback VARIANT_5 = new MultiTypeCallback(5);
    public static final MultiTypeCallback VARIANT_6 = new MultiTypeCallback(6);
    public static final MultiTypeCallback VARIANT_7 = new MultiTypeCallback(7);
    public static final MultiTypeCallback VARIANT_8 = new MultiTypeCallback(8);
    public static final MultiTypeCallback VARIANT_9 = new MultiTypeCallback(9);
    public static final MultiTypeCallback VARIANT_10 = new MultiTypeCallback(10);
    public static final MultiTypeCallback VARIANT_11 = new MultiTypeCallback(11);

    public MultiTypeCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public void accept(Object obj) {
        ((u_2.c_2) obj).b.release();
    }

    @Override
    public Object apply(Object obj) {
        int variant = this.variant;
        if (variant == 1) {
            Cursor rows = (Cursor) obj;
            e9.b_2 encoding = l_2.f;
            ArrayList rowsArrayList = new ArrayList();
            while (rows.moveToNext()) {
                r_2.a_2 builder = r_2.a();
                // Reads column 1 as a string, column 2 as an int passed through s9.a_2.b, and
                // column 3 as Base64 text. A null in column 3 leaves the byte field null instead
                // of being decoded.
                builder.b(rows.getString(1));
                builder.c(s9.a_2.b(rows.getInt(2)));
                String encoded = rows.getString(3);
                byte[] byteEncoded = null;
                if (encoded != null) {
                    // Flag 0 is Base64.DEFAULT.
                    byteEncoded = Base64.decode(encoded, 0);
                }

                j_2.b_2 contextBuilder = (j_2.b_2) builder;
                contextBuilder.b = byteEncoded;
                rowsArrayList.add(contextBuilder.a());
            }

            return rowsArrayList;
        }

        return ((i_2) obj).toByteArray();
    }

    @Override
    public ba.i_2[] d() {
        int variant = this.variant;
        // Variant 3 returns a one-element array holding a ca.a_2; every other variant gets one
        // holding a c_2. A new array is made on each call.
        if (variant == 3) {
            return new ba.i_2[]{new ca.a_2()};
        }

        return new ba.i_2[]{new c_2()};
    }

    @Override
    public ba.i_2[] a(Uri uri, Map map) {
        // Delegates to m_2.a, passing this instance with the uri and map.
        return m_2.a(this, uri, map);
    }

    @Override
    public String e(Object ctx) {
        Context context = (Context) ctx;
        PackageManager pkgMgr = context.getPackageManager();
        String pkg = context.getPackageName();
        // getInstallerPackageName gives null when no installer is recorded. In that case an empty
        // string is returned and FirebaseCommonRegistrar.a is not called.
        String installerPkg = pkgMgr.getInstallerPackageName(pkg);
        if (installerPkg != null) {
            return FirebaseCommonRegistrar.a(installerPkg);
        }

        return "";
    }

    @Override
    public boolean evaluate(int id, int arg, int cc, int loss, int provider) {
        Id3Decoder.FramePredicate noFramesPredicate = Id3Decoder.NO_FRAMES_PREDICATE;
        // Always returns false, whatever the arguments.
        return false;
    }

    @Override
    public boolean test(Object obj) {
        int variant = this.variant;
        // Variant 0 tests a ListArticle by its type. Every other variant expects a BaseResponse
        // and passes only when bizCode is 10000, so 10000 passes and 500 fails.
        if (variant == 0) {
            return FullScreenVideoModel.filterMixVideo((ListArticle) obj);
        }

        BaseResponse baseResponse = (BaseResponse) obj;
        int zero = PostTextFragment.zero;
        Intrinsics.i(baseResponse, "it");
        return baseResponse.bizCode == 10000;
    }

    @Override
    public void onCallback(int traceId, String desc) {
        LantaRenActivity.Companion companion = LantaRenActivity.Companion;
    }

    @Override
    public Object c(JsonReader json) {
        // Delegates JSON reading to ed.a_2.a.
        return ed.a_2.a(json);
    }
}
