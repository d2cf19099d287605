/*
 * Binds a list of NotificationPojo.Data items to rows inflated from adapter_notification, one row
 * per item, through the layout's data binding. The list is kept by reference, so its owner can
 * change it in place and call notifyDataSetChanged.
 */
package app.reward.bonus.com.myapplication;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.reward.bonus.com.myapplication.databinding.AdapterNotificationBinding;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<NotificationPojo.Data> arrayList;

    public NotificationAdapter(Context context, ArrayList<NotificationPojo.Data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recycleHolder, int position) {
        // onCreateViewHolder makes no other holder type, so this check only guards the cast.
        if (recycleHolder instanceof itemViewHolder) {
            itemViewHolder holder = (itemViewHolder) recycleHolder;
            holder.notificationAdapterBinding.setNotification(arrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {
        AdapterNotificationBinding notificationAdapterBinding;

        public itemViewHolder(View itemView) {
            super(itemView);

            // Attaches the generated binding to the row once, so binding an item only sets its
            // data.
            notificationAdapterBinding = DataBindingUtil.bind(itemView);
        }
    }
}
