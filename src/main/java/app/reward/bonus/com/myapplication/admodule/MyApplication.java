/*
 * Publishes the running Application object through a static field so other code can reach it
 * without a Context.
 */
package app.reward.bonus.com.myapplication.admodule;

import android.app.Application;

public class MyApplication extends Application {

    public static MyApplication myInstance;

    public static synchronized MyApplication getMyInstance() {
        return myInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getMyInstance returns null until this assignment runs.
        myInstance = this;
    }
}
