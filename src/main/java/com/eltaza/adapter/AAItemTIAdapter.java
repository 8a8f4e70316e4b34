/*
 * Shows DetectionProductBean entries as rows with an image and a title, and forwards row taps to
 * an optional listener. The adapter keeps its own list. The addData overloads notify only the rows
 * they insert, while clean and remove refresh the whole view. On bind, Glide loads photoUrl into
 * the row image and the title is copied to the text field.
 */
package com.eltaza.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.agent.R;
import com.iot.agent.databinding.ItemTIAAAdapterBinding;
import com.eltaza.bean.DetectionProductBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class AAItemTIAdapter extends RecyclerView.Adapter<AAItemTIAdapter.Holder> {

    /**
     * Backing list, returned as-is by getData; mutating it directly sends no change notice.
     */
    private final List<DetectionProductBean> listData;
    private final Context context;
    private ItemClickListener mItemClickListener;

    public AAItemTIAdapter(Context context) {
        this.context = context;
        this.listData = new ArrayList<>();
    }

    public List<DetectionProductBean> getData() {
        return listData;
    }

    public void clean() {
        listData.clear();
        notifyDataSetChanged();
    }

    public void addData(List<DetectionProductBean> data) {
        listData.addAll(data);
        // The insert range begins at size minus the added count, which is the index of the first
        // new row.
        notifyItemRangeInserted(listData.size() - data.size(), data.size());
    }

    public void addData(int pos, List<DetectionProductBean> data) {
        listData.addAll(pos, data);
        // pos must lie within 0..size, otherwise addAll throws IndexOutOfBoundsException.
        notifyItemRangeInserted(pos, data.size());
    }

    public void addData(DetectionProductBean bean) {
        listData.add(bean);
        // The new bean is last, so its index is size - 1.
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void remove(DetectionProductBean bean) {
        // Drops the first equal entry only; then everything is rebound even if nothing was
        // removed.
        listData.remove(bean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTIAAAdapterBinding binding = ItemTIAAAdapterBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DetectionProductBean item = listData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if (null != mItemClickListener) {
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });

        // Glide ties the request to the given context; if the load fails, the aa_ic_30 drawable is
        // shown in ivCheck instead.
        Glide.with(context).load(item.photoUrl).apply(new RequestOptions()
                .error(R.drawable.aa_ic_30))
                .into(holder.bind.ivCheck);

        // The title is shown as-is, with no prefix.
        holder.bind.tvName.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        ItemTIAAAdapterBinding bind;

        Holder(@NonNull ItemTIAAAdapterBinding bind) {
            super(bind.getRoot());
            // ViewReset runs on the row root once per holder, not on each bind.
            new ViewReset().reset(bind.getRoot());
            this.bind = bind;
        }
    }
}
