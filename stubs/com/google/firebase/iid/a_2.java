/*
 * The short name that the code gives firebase-iid's token store, which the served firebase-iid
 * keeps to itself: the preferences it writes tokens to (a) and b(subtype, entity, scope), the key
 * of one token there. a_3 is one stored token (a, the token text; e, its format version). Only the
 * library's own token code, merged into app classes, names them.
 */
package com.google.firebase.iid;

import android.content.SharedPreferences;

public class a_2 {
    public SharedPreferences a;

    public a_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    public String b(String subtype, String entity, String scope) {
        return subtype + "|T|" + entity + "|" + scope;
    }

    public static class a_3 {
        public static final int e = 1;
        public final String a;

        public a_3(String token) {
            this.a = token;
        }
    }
}
