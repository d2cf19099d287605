/*
 * Stand-in for Google Sign-In's GoogleSignInClient (sign-in service, not rebuilt here). The sign-in
 * Intent opens the account chooser, whose result Intent carries the chosen account as the extras
 * "id", "displayName" and "email".
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Succeeds at once and clears nothing; the real signOut clears the signed-in account.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
