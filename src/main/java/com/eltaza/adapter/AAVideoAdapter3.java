/*
 * Lists DetectionProductBean entries, showing each title through the same date reshaping as
 * AAVideoAdapter2, from "yyyy-MM-dd HH:mm:ss" to "yyyyMMdd-HH:mm". Each row's image is filled by
 * VideoThumbnailUtil from photoUrl, and taps go to an ItemClickListener. The rows reuse the
 * VideoAdapter2AABinding layout. The list changes only through clean, the addData overloads and
 * remove, each followed by its matching notification.
 */
package com.eltaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.agent.databinding.VideoAdapter2AABinding;
import com.eltaza.bean.DetectionProductBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.VideoThumbnailUtil;
import com.eltaza.util.ViewReset;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AAVideoAdapter3 extends RecyclerView.Adapter<AAVideoAdapter3.Holder> {
    private final Context context;
    /**
     * getData exposes this list itself. Edits made on it bypass the notify calls.
     */
    private final List<DetectionProductBean> listData;
    private ItemClickListener mItemClickListener;

    public AAVideoAdapter3(Context context) {
        this.context = context;
        listData = new ArrayList<>();
    }

    public List<DetectionProductBean> getData() {
        return listData;
    }

    public void clean() {
        listData.clear();
        notifyDataSetChanged();
    }

    public void addData(List<DetectionProductBean> videoBeanList) {
        // 6 rows plus 3 entries gives size 9, so positions 6 to 8 are announced. An empty list
        // announces zero rows.
        listData.addAll(videoBeanList);
        notifyItemRangeInserted(listData.size() - videoBeanList.size(), videoBeanList.size());
    }

    public void addData(int index, List<DetectionProductBean> videoBeanList) {
        // index has to be between 0 and the current size, or ArrayList.addAll throws.
        listData.addAll(index, videoBeanList);
        notifyItemRangeInserted(index, videoBeanList.size());
    }

    public void addData(DetectionProductBean bean) {
        listData.add(bean);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void remove(DetectionProductBean videoBean) {
        // Removes the first equal entry, then rebinds everything, since the removed index is not
        // known.
        listData.remove(videoBean);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(VideoAdapter2AABinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final DetectionProductBean item = listData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });
        // The title is treated as a timestamp. A title that does not parse is displayed unchanged.
        String formattedDate = convertDateFormat(item.title);
        holder.bind.tvName.setText(formattedDate);
        // The thumbnail call runs on every bind, so a recycled holder gets the image for its new
        // entry.
        VideoThumbnailUtil.loadVideoThumbnail(item.photoUrl,holder.bind.ivHead);
    }

    private String convertDateFormat(String originalDate) {
        // A null or empty title yields an empty label.
        if (originalDate == null || originalDate.isEmpty()) {
            return "";
        }
        try {
            // New formatters on each call keep SimpleDateFormat instances from being shared. Both
            // use the default zone and locale, so the clock time is kept.
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat targetFormat = new SimpleDateFormat("yyyyMMdd-HH:mm");
            // Seconds are dropped and the date parts are joined before a hyphen. parse accepts a
            // matching prefix and ignores any trailing text.
            return targetFormat.format(originalFormat.parse(originalDate));
        } catch (ParseException e) {
            e.printStackTrace();
            // On a parse failure the stack trace is printed and the original title is returned.
            return originalDate;
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        VideoAdapter2AABinding bind;

        Holder(VideoAdapter2AABinding bind) {
            super(bind.getRoot());
            new ViewReset().reset(bind.getRoot());
            this.bind=bind;
        }
    }
}
