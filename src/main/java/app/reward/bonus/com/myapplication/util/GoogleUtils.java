/*
 * Wraps one GoogleSignInClient that asks for the user's email on top of the default sign-in. The
 * host activity must call signIn and then forward its own onActivityResult here. That call turns
 * the result intent into exactly one listener callback: success, an API failure with its status,
 * or a connection failure.
 */
package app.reward.bonus.com.myapplication.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * Google sign-in for LoginActivity: signIn opens the account chooser for request 9001, and the
 * chooser's result, handed back to onActivityResult, reaches the GoogleListener.
 */
public class GoogleUtils {
    /**
     * The code that marks this sign-in's result among the activity's other results.
     */
    public static final int RC_SIGN_IN = 9001;

    private final Activity activity;
    private final GoogleSignInClient googleSignInClient;
    private GoogleListener googleListener;

    public GoogleUtils(Activity activity) {
        this.activity = activity;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, options);
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void signOut() {
        // Returns a Task that is not awaited, so sign-out may still be in progress when this
        // returns.
        googleSignInClient.signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, and a sign-in result with no listener set
        // is dropped, so setGoogleListener must be called before the chooser returns.
        if (requestCode != RC_SIGN_IN || googleListener == null) {
            return;
        }
        try {
            // getResult rethrows the task's ApiException, for example when the user cancels the
            // chooser, so control moves to the matching catch instead of the success callback.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            googleListener.onLoginSuccess(account);
        } catch (ApiException e) {
            googleListener.onFailed(new Status(e.getStatusCode(), e.getMessage()));
        } catch (RuntimeExecutionException e) {
            // Task failures that are not an ApiException are reported as an internal error with
            // the exception's message.
            googleListener.onConnectionFailed(CommonStatusCodes.INTERNAL_ERROR, e.getMessage());
        }
    }

    public interface GoogleListener {
        void onConnectionFailed(int errorCode, String errorMessage);

        void onLoginSuccess(GoogleSignInAccount googleSignInAccount);

        void onFailed(Status status);
    }
}
