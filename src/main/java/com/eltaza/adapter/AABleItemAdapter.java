/*
 * Shows a list of AABleBean entries in a RecyclerView as one text row each, and reports row taps
 * to a listener. The adapter owns its backing list. The addData overloads append or insert rows
 * and notify only the new range, while clean and remove trigger a full refresh. Binding reads the
 * item at the row position and attaches a tap handler. The handler passes the item, its position
 * and the SELECT type to the listener set through setItemClickListener, if one is set.
 */
package com.eltaza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.activity.main.ble.AABleBean;
import com.iot.agent.databinding.RowTextAAAdapterBinding;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class AABleItemAdapter extends RecyclerView.Adapter<AABleItemAdapter.Holder> {

    /**
     * Backing list for all rows; getData returns this same list, so edits made through it send no
     * notify call.
     */
    private final List<AABleBean> listData;
    private final Context context;
    /**
     * Optional; stays null until setItemClickListener is called.
     */
    private ItemClickListener mItemClickListener;

    public AABleItemAdapter(Context context) {
        this.context = context;
        this.listData = new ArrayList<>();
    }

    public List<AABleBean> getData() {
        return listData;
    }

    public void clean() {
        listData.clear();
        notifyDataSetChanged();
    }

    public void addData(List<AABleBean> data) {
        listData.addAll(data);
        // The range starts at the old size: with 3 rows and 2 added, size becomes 5 and the range
        // starts at 5 - 2 = 3. An empty list notifies a zero-length range.
        notifyItemRangeInserted(listData.size() - data.size(), data.size());
    }

    public void addData(int pos, List<AABleBean> data) {
        // pos must be between 0 and the current size inclusive, or List.addAll throws
        // IndexOutOfBoundsException.
        listData.addAll(pos, data);
        notifyItemRangeInserted(pos, data.size());
    }

    public void addData(AABleBean bean) {
        listData.add(bean);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void remove(AABleBean bean) {
        // Removes only the first equal entry; if the bean is absent the list is unchanged, but the
        // whole view still refreshes.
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
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AABleBean item = listData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (null != mItemClickListener) {
                    // position is the value this row had when it was bound, not read again at tap
                    // time.
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });

        // Row text joins a fixed label prefix, the address and the name with hyphens.
        holder.bind.tvName.setText("设备-" + item.getAddr() + "-" + item.getName());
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
            // Each row view passes through ViewReset once, when the holder is created, before any
            // binding.
            new ViewReset().reset(bind.getRoot());
            this.bind = bind;
        }
    }
}
