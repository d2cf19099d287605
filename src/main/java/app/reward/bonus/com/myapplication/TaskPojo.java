package app.reward.bonus.com.myapplication;

/**
 * A task of the task list (request TAG_TASK). TaskAdapter declares a list of them; the adapter itself
 * reads the tasks from the stored TASKID, TASKIMP and TASKTYPE lists.
 */
public class TaskPojo {
}
