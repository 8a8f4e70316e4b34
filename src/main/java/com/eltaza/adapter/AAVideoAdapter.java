/*
 * Shows AAVideoBean items as rows with a cover image, loaded by Glide from titlePage, and the
 * title as text; row taps go to an ItemClickListener. The list changes only through clean, the
 * addData overloads and remove. Each of these is paired with the RecyclerView notification that
 * fits the change, and onBindViewHolder reads the list by position.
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
import com.iot.agent.databinding.VideoAdapterAABinding;
import com.eltaza.bean.AAVideoBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class AAVideoAdapter extends RecyclerView.Adapter<AAVideoAdapter.Holder> {
    private final Context context;
    /**
     * getData hands out this same list. Changes made on it directly are not announced to the
     * RecyclerView.
     */
    private final List<AAVideoBean> listData;
    private ItemClickListener mItemClickListener;

    public AAVideoAdapter(Context context) {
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
        // Appending 2 beans to 10 rows makes the size 12, so positions 10 and 11 are reported as
        // inserted.
        listData.addAll(videoBeanList);
        notifyItemRangeInserted(listData.size() - videoBeanList.size(), videoBeanList.size());
    }

    public void addData(int index, List<AAVideoBean> videoBeanList) {
        // index must be from 0 to the current size, or ArrayList.addAll throws.
        listData.addAll(index, videoBeanList);
        notifyItemRangeInserted(index, videoBeanList.size());
    }

    public void addData(AAVideoBean bean) {
        listData.add(bean);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void remove(AAVideoBean videoBean) {
        // Matching uses equals and removes the first hit. Because no index is known, the whole
        // list is rebound.
        listData.remove(videoBean);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(VideoAdapterAABinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final AAVideoBean item = listData.get(position);
        // The listener gets the item and the position as they were at this bind, with the SELECT
        // type code.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });
        // Glide ties the request to the context's lifecycle and replaces any earlier request on
        // the same ImageView, so a recycled row does not keep the previous row's image. A failed
        // load shows aa_ic_30.
        Glide.with(context).load(item.titlePage).apply(new RequestOptions().error(R.drawable.aa_ic_30)).into(holder.bind.ivHead);
        holder.bind.tvName.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        VideoAdapterAABinding bind;

        Holder(VideoAdapterAABinding bind) {
            super(bind.getRoot());
            // ViewReset is applied once, when the holder is created.
            new ViewReset().reset(bind.getRoot());
            this.bind=bind;
        }
    }
}
