/*
 * Lists DetectionBean records as text rows. Each row shows the record's updateTime reshaped from
 * "yyyy-MM-dd HH:mm:ss" to "yyyyMMdd-HH:mm", and taps go to an ItemClickListener. The backing list
 * changes only through clean, the addData overloads and remove. Each is paired with its matching
 * RecyclerView notification before onBindViewHolder reads entries by position.
 */
package com.eltaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.agent.databinding.VideoAdapter2AABinding;
import com.eltaza.bean.DetectionBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AAVideoAdapter2 extends RecyclerView.Adapter<AAVideoAdapter2.Holder> {
    private final Context context;
    /**
     * getData returns this instance itself. Direct edits on it are not announced to the
     * RecyclerView.
     */
    private final List<DetectionBean> listData;
    private ItemClickListener mItemClickListener;

    public AAVideoAdapter2(Context context) {
        this.context = context;
        listData = new ArrayList<>();
    }

    public List<DetectionBean> getData() {
        return listData;
    }

    public void clean() {
        listData.clear();
        notifyDataSetChanged();
    }

    public void addData(List<DetectionBean> videoBeanList) {
        // Inserted range starts at the old size: 4 rows plus 2 records reports positions 4 and 5.
        listData.addAll(videoBeanList);
        notifyItemRangeInserted(listData.size() - videoBeanList.size(), videoBeanList.size());
    }

    public void addData(int index, List<DetectionBean> videoBeanList) {
        // index outside 0 to size makes ArrayList.addAll throw IndexOutOfBoundsException.
        listData.addAll(index, videoBeanList);
        notifyItemRangeInserted(index, videoBeanList.size());
    }

    public void addData(DetectionBean bean) {
        listData.add(bean);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void remove(DetectionBean videoBean) {
        // The first equal record is removed. The full refresh covers the unknown index and the
        // case where nothing matched.
        listData.remove(videoBean);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(VideoAdapter2AABinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final DetectionBean item = listData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });
        // The date is reformatted on every bind rather than stored on the bean.
        String formattedDate = convertDateFormat(item.updateTime);
        holder.bind.tvName.setText(formattedDate);
    }

    private String convertDateFormat(String originalDate) {
        // A null or empty time shows as an empty label.
        if (originalDate == null || originalDate.isEmpty()) {
            return "";
        }
        try {
            // Both formatters are created on each call, so no SimpleDateFormat instance is shared
            // between calls. Both use the default time zone and locale, so the wall-clock time
            // passes through unchanged.
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat targetFormat = new SimpleDateFormat("yyyyMMdd-HH:mm");
            // The date digits are joined, a hyphen goes before the time, and the seconds are
            // dropped. DateFormat.parse reads from the start of the text and ignores anything
            // after a match. Lenient parsing rolls out-of-range fields over instead of failing.
            return targetFormat.format(originalFormat.parse(originalDate));
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match the source pattern is shown exactly as received.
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
