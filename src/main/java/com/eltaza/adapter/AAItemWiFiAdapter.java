/*
 * Shows a list of DeviceWiFiBean entries as text rows holding each SSID, and reports taps on a row
 * to an optional listener. The adapter owns the list. The addData overloads insert rows and notify
 * just that range, while clean and remove refresh the whole view. Each bind sets a fresh click
 * handler that sends the item, its bind-time position and the SELECT type to the listener.
 */
package com.eltaza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iot.agent.databinding.ItemWiFiAABinding;
import com.eltaza.bean.DeviceWiFiBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class AAItemWiFiAdapter extends RecyclerView.Adapter<AAItemWiFiAdapter.Holder> {

    /**
     * Backing list; getData returns the list itself, so callers that edit it must notify the
     * adapter.
     */
    private final List<DeviceWiFiBean> listData;
    private final Context context;
    private ItemClickListener mItemClickListener;

    public AAItemWiFiAdapter(Context context) {
        this.context = context;
        this.listData = new ArrayList<>();
    }

    public List<DeviceWiFiBean> getData() {
        return listData;
    }

    public void clean() {
        listData.clear();
        notifyDataSetChanged();
    }

    public void addData(List<DeviceWiFiBean> data) {
        listData.addAll(data);
        // With 2 rows and 4 added, size becomes 6 and the notified range starts at 6 - 4 = 2.
        notifyItemRangeInserted(listData.size() - data.size(), data.size());
    }

    public void addData(int pos, List<DeviceWiFiBean> data) {
        // pos must be from 0 to size; any other value throws IndexOutOfBoundsException.
        listData.addAll(pos, data);
        notifyItemRangeInserted(pos, data.size());
    }

    public void addData(DeviceWiFiBean bean) {
        listData.add(bean);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void remove(DeviceWiFiBean bean) {
        // Only the first equal entry is removed; the full refresh happens either way.
        listData.remove(bean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWiFiAABinding binding = ItemWiFiAABinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DeviceWiFiBean item = listData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setItemClickListener has been called.
                if (null != mItemClickListener) {
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });
        // Shows the SSID field only; a null SSID leaves the row empty.
        holder.bind.tvName.setText(item.SSID);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        ItemWiFiAABinding bind;

        Holder(@NonNull ItemWiFiAABinding bind) {
            super(bind.getRoot());
            // Each row root is passed through ViewReset once, when the holder is made.
            new ViewReset().reset(bind.getRoot());
            this.bind = bind;
        }
    }
}
