/*
 * Plain holder for the notification list answer: a status, a message and a list of Data items,
 * each with a title and message that AdapterNotificationBinding shows in a row.
 */
package app.reward.bonus.com.myapplication;

import java.util.ArrayList;

/**
 * Gson model of the notification list answer (request TAG_GET_NOTIFICATION).
 */
public class NotificationPojo {
    private String status;
    private String msg;
    /**
     * The initializer gives a new object an empty list instead of null.
     */
    private ArrayList<Data> data = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One notification: a row shows its title and message.
     */
    public static class Data {
        private String title;
        private String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
