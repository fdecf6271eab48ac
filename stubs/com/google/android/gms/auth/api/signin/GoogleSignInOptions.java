/* Stand-in for GoogleSignInOptions (a sign-in service, not rebuilt): the options are kept, not used. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import d.c.b.a.b.a.e.c.a;

/**
 * The version and the id-token flag passed to the constructor are not stored, and s carries no
 * scopes, unlike Google Sign-In's default sign-in options, which request the openid and profile
 * scopes.
 */
public class GoogleSignInOptions {
    public static final Scope o = new Scope("profile");
    public static final Scope p = new Scope("openid");
    public static final Scope q = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope r = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions s =
            new GoogleSignInOptions(3, new ArrayList<>(), null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> e;
    public final Account f;
    public final boolean h;
    public final boolean i;
    public final String j;
    public final String k_3;
    public final ArrayList<a> l;
    public final String m;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, a> extensions, String logSessionId) {
        this.e = scopes;
        this.f = account;
        this.h = serverAuthCodeRequested;
        this.i = forceCodeForRefreshToken;
        this.j = serverClientId;
        this.k_3 = hostedDomain;
        this.l = new ArrayList<>(extensions.values());
        this.m = logSessionId;
    }

    /** The extensions by their type. */
    public static Map<Integer, a> u(List<a> extensions) {
        Map<Integer, a> byType = new HashMap<>();
        if (extensions != null) {
            for (a extension : extensions) {
                byType.put(extension.type, extension);
            }
        }
        return byType;
    }
}
