/*
 * Fills a RecyclerView with one row per string in the list given to the constructor, labelling
 * each row "Level " plus that string. Tapping a row reads two stored lists, task types and
 * impression counts, from StoreUserData by row position. It saves that row's count under a
 * date-suffixed key, then either shows a "completed" toast or starts ImpressionActivity with the
 * task's keys. Every key is built from position + 1 and Constant.DATE, so task numbers start at 1
 * and reset with each new date value.
 */
package app.reward.bonus.com.myapplication;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.reward.bonus.com.myapplication.util.Constant;
import app.reward.bonus.com.myapplication.util.StoreUserData;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.MyViewHolder> {
    ArrayList<String> strings = new ArrayList<>();
    String[] Impression = {"Impression_1"
            , "Impression_2"
            , "Impression_3"
            , "Impression_4"
            , "Impression_5"
            , "Impression_6"
            , "Impression_7"
            , "Impression_8"};

    String[] Click = {"Click_1", "Click_2", "Click_3", "Click_4", "Click_5", "Click_6", "Click_7", "Click_8"};
    Context context;
    StoreUserData storeUserData;

    /**
     * The passed list replaces the empty default, so the caller's list and this adapter share one
     * instance; one StoreUserData is made per adapter and reused by every row.
     */
    public TaskAdapter(ArrayList<String> strings, Context context) {
        this.strings = strings;
        this.context = context;
        storeUserData = new StoreUserData(context);
    }

    private List<TaskPojo> taskList;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_task, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        holder.txt_tasknumber.setText("Level " + strings.get(position));

        // Both lists are read on every bind and captured by the listener; each needs at least
        // position + 1 entries, or get() throws IndexOutOfBoundsException when the row is tapped.
        final ArrayList<String> taskTypes = storeUserData.getArrayList("TASKTYPE");
        final ArrayList<String> impcount = storeUserData.getArrayList("TASKIMP");

        holder.ll_task_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Written before the completed check, so tapping a finished task still overwrites
                // it; for position 0 the key is "totalcount1" + DATE, the same key TimerActivity
                // builds from its task extra "1".
                storeUserData.setString("totalcount" + (position + 1) + Constant.DATE, impcount.get(position));


                // A stored int of exactly 1 under the Click key marks the task done; any other
                // value opens the impression screen.
                if (storeUserData.getInt("Click" + (position + 1) + Constant.DATE) == 1) {
                    Toast.makeText(context, "Task " + (position + 1) + " is completed", Toast.LENGTH_SHORT).show();
                } else {
                    openImpressionActivity(context, "Impression" + (position + 1) + Constant.DATE, "Click" + (position + 1) + Constant.DATE, String.valueOf(position + 1), taskTypes.get(position), impcount.get(position));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the label list only, not the stored type and count lists.
        return strings.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_tasknumber;
        LinearLayout ll_task_one;

        public MyViewHolder(View view) {
            super(view);
            txt_tasknumber = view.findViewById(R.id.txt_tasknumber);
            ll_task_one = view.findViewById(R.id.ll_task_one);
        }

    }


    /**
     * Passes the task type under "install" and the impression count as a string under
     * "totalcount".
     */
    public void openImpressionActivity(final Context context, String Impression_key, String Click_key, String task, String type, String impcount) {
        Intent intent = new Intent(context, ImpressionActivity.class);
        intent.putExtra("tast_impression", Impression_key);
        intent.putExtra("task_clicked", Click_key);
        intent.putExtra("task", task);
        intent.putExtra("install", type);
        intent.putExtra("totalcount", impcount);
        context.startActivity(intent);
    }

    /**
     * This overload always sends "install" as "true", adds the int installAppCount and sends no
     * "totalcount".
     */
    public void openImpressionActivity(final Context context, String Impression_key, String Click_key, int installAppCount, String task) {
        Intent intent = new Intent(context, ImpressionActivity.class);
        intent.putExtra("tast_impression", Impression_key);
        intent.putExtra("task", task);
        intent.putExtra("task_clicked", Click_key);
        intent.putExtra("install", "true");
        intent.putExtra("installAppCount", installAppCount);
        context.startActivity(intent);
    }

}
