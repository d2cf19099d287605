/*
 * Callback pair reporting an outcome as a response string or an error string.
 */
package app.reward.bonus.com.myapplication.admodule;

public interface ErrorListner {
    void onLoaded(String response);
    void onFailed(String error);

}
