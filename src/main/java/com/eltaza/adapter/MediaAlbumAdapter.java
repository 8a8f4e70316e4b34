/*
 * Shows MediaAlbumBean entries for a refreshview BaseRecyclerAdapter. A placeholder entry is
 * always at position 0, and the other rows show the image at filePath. Each row's selected state
 * comes from the bean on every bind, and taps on layoutParent go to an ItemClickListener,
 * including taps on the placeholder. Callers edit the list through getData, since no add or remove
 * methods with notifications exist here.
 */
package com.eltaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.iot.agent.R;
import com.iot.agent.databinding.ItemPhotoalbumBinding;
import com.eltaza.bean.MediaAlbumBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class MediaAlbumAdapter extends BaseRecyclerAdapter<MediaAlbumAdapter.Holder> {
    private final Context context;
    private final List<MediaAlbumBean> listData;
    private ItemClickListener mItemClickListener;

    public MediaAlbumAdapter(Context context) {
        this.context = context;
        listData=new ArrayList<>();
        // This empty bean fills position 0, so real entries start at position 1, and the item
        // count includes it.
        listData.add(new MediaAlbumBean());
    }

    public List<MediaAlbumBean> getData() {
        return listData;
    }

    @Override
    public int getAdapterItemCount() {
        return listData.size();
    }

    @Override
    public Holder getViewHolder(View view) {
        // The view argument is not used; a fresh binding is inflated without a parent.
        return new Holder(ItemPhotoalbumBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        return new Holder(ItemPhotoalbumBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position, boolean b) {
        final MediaAlbumBean item = listData.get(position);
        // Set on every bind because holders are recycled between entries.
        holder.bind.layoutParent.setSelected(item.isSelected);
        holder.bind.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });

        // Position 0 clears the cover resource and hides the photo. The other branch sets both
        // back, so a holder recycled from position 0 shows its image again.
        if(position==0){
            holder.bind.ivCover.setImageResource(0);
            holder.bind.ivPhoto.setVisibility(View.GONE);
        }else{
            holder.bind.ivCover.setImageResource(R.drawable.sl_sbtn_photoalbum);
            holder.bind.ivPhoto.setVisibility(View.VISIBLE);
            // Glide loads filePath into ivPhoto, replacing any earlier request on that view.
            Glide.with(context).load(item.filePath).into(holder.bind.ivPhoto);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        ItemPhotoalbumBinding bind;

        Holder(ItemPhotoalbumBinding bind) {
            super(bind.getRoot());
            new ViewReset().reset(bind.getRoot());
            this.bind=bind;
        }
    }
}
