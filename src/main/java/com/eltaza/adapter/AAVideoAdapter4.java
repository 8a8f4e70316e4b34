/*
 * Shows AAVideoBean items as image-only rows: Glide loads titlePage into ivHead, and no text is
 * set. Taps go to an ItemClickListener with the bound item and position. The list is changed only
 * through clean, the addData overloads and remove, each matched with the RecyclerView notification
 * for that change.
 */
package com.eltaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.agent.R;
import com.iot.agent.databinding.VideoAdapter4AABinding;
import com.eltaza.bean.AAVideoBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class AAVideoAdapter4 extends RecyclerView.Adapter<AAVideoAdapter4.Holder> {
    private final Context context;
    /**
     * getData returns this same list. Changes made through it are not reported to the
     * RecyclerView.
     */
    private final List<AAVideoBean> listData;
    private ItemClickListener mItemClickListener;

    public AAVideoAdapter4(Context context) {
        this.context = context;
        listData = new ArrayList<>();
    }

    public List<AAVideoBean> getData() {
        return listData;
    }

    public void clean() {
        listData.clear();
        notifyDataSetChanged();
    }

    public void addData(List<AAVideoBean> videoBeanList) {
        // With 7 rows and 2 new beans, the size becomes 9 and positions 7 and 8 are reported.
        listData.addAll(videoBeanList);
        notifyItemRangeInserted(listData.size() - videoBeanList.size(), videoBeanList.size());
    }

    public void addData(int index, List<AAVideoBean> videoBeanList) {
        // index must be in the range 0 to size, or ArrayList.addAll throws
        // IndexOutOfBoundsException.
        listData.addAll(index, videoBeanList);
        notifyItemRangeInserted(index, videoBeanList.size());
    }

    public void addData(AAVideoBean bean) {
        listData.add(bean);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void remove(AAVideoBean videoBean) {
        // Removes the first equal bean and rebinds all rows, whether or not one was found.
        listData.remove(videoBean);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(VideoAdapter4AABinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final AAVideoBean item = listData.get(position);
        // The handler reports the item and position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });
        // Glide cancels any earlier request on the same ImageView, so recycled rows do not flash a
        // stale image. aa_ic_30 appears when loading fails.
        Glide.with(context).load(item.titlePage).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(holder.bind.ivHead);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        VideoAdapter4AABinding bind;

        Holder(VideoAdapter4AABinding bind) {
            super(bind.getRoot());
            new ViewReset().reset(bind.getRoot());
            this.bind=bind;
        }
    }
}
