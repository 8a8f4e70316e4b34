/*
 * Lists DetectionBean records as text rows and sends row taps to an optional listener. Rows are
 * added through the addData overloads, which notify only the inserted range, and are cleared or
 * removed with a full refresh. On bind, each row shows its title after a fixed label prefix and
 * gets a click handler that passes the item, position and SELECT type on.
 */
package com.eltaza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iot.agent.databinding.RowTextAAAdapterBinding;
import com.eltaza.bean.DetectionBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class AARowTextAdapter extends RecyclerView.Adapter<AARowTextAdapter.Holder> {

    /**
     * Backing list, exposed unchanged by getData; outside edits send no notification.
     */
    private final List<DetectionBean> listData;
    private final Context context;
    private ItemClickListener mItemClickListener;

    public AARowTextAdapter(Context context) {
        this.context = context;
        this.listData = new ArrayList<>();
    }

    public List<DetectionBean> getData() {
        return listData;
    }

    public void clean() {
        listData.clear();
        notifyDataSetChanged();
    }

    public void addData(List<DetectionBean> data) {
        listData.addAll(data);
        // The inserted range starts where the old list ended, at size minus the added count.
        notifyItemRangeInserted(listData.size() - data.size(), data.size());
    }

    public void addData(int pos, List<DetectionBean> data) {
        // An out-of-range pos throws from addAll before the adapter is notified.
        listData.addAll(pos, data);
        notifyItemRangeInserted(pos, data.size());
    }

    public void addData(DetectionBean bean) {
        listData.add(bean);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void remove(DetectionBean bean) {
        // Removes the first equal entry; a bean not in the list still forces a full rebind.
        listData.remove(bean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowTextAAAdapterBinding binding = RowTextAAAdapterBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AARowTextAdapter.Holder holder, int position) {
        DetectionBean item = listData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener means the tap has no effect.
                if (null != mItemClickListener) {
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });


        // The title follows a fixed label prefix and a hyphen; a null title prints as the text
        // null.
        holder.bind.tvName.setText("检测记录-" + item.title);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        RowTextAAAdapterBinding bind;

        Holder(@NonNull RowTextAAAdapterBinding bind) {
            super(bind.getRoot());
            // ViewReset is applied to the row root once, at holder creation.
            new ViewReset().reset(bind.getRoot());
            this.bind = bind;
        }
    }
}
