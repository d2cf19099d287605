/*
 * Plain mutable static fields that hold these answers in memory for the life of the process, so
 * every screen reads and writes the same instances, and nothing here saves them to disk.
 */
package app.reward.bonus.com.myapplication.util;

import java.util.ArrayList;

/**
 * Values shared across screens: the server's date (request TAG_DATE) and the task list (request
 * TAG_TASK), where entry i of each list describes the same task.
 */
public class Constant {
    public static String DATE = "";
    public static ArrayList<String> taskid = new ArrayList<>();
    public static ArrayList<String> taskimp = new ArrayList<>();
    public static ArrayList<String> tasktype = new ArrayList<>();
}
