/*
 * Lists DetectionProductBean entries as image rows with a time caption, and forwards row taps to
 * an optional listener. List changes work as in the other adapters: the addData overloads notify
 * only the inserted range, while clean and remove refresh everything. Binding first loads the
 * image named by photoUrl through ImageCacheUtil with a drawable fallback. It then builds the
 * caption from a 14-digit timestamp found in that same URL, or shows a single hyphen when none is
 * found.
 */
package com.eltaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iot.agent.R;
import com.iot.agent.databinding.HistoryImageAAAdapterBinding;
import com.eltaza.bean.DetectionProductBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.net.ImageCacheUtil;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class AAHistoryImageAdapter extends RecyclerView.Adapter<AAHistoryImageAdapter.Holder> {

    /**
     * Backing list; getData exposes it directly, so outside edits bypass the notify calls.
     */
    private final List<DetectionProductBean> listData;
    private final Context context;
    private ItemClickListener mItemClickListener;

    public AAHistoryImageAdapter(Context context) {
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
        // For 4 existing rows plus 3 new ones, the insert range starts at 7 - 3 = 4 and spans 3
        // rows.
        notifyItemRangeInserted(listData.size() - data.size(), data.size());
    }

    public void addData(int pos, List<DetectionProductBean> data) {
        // pos outside 0..size makes addAll throw IndexOutOfBoundsException before any notify.
        listData.addAll(pos, data);
        notifyItemRangeInserted(pos, data.size());
    }

    public void addData(DetectionProductBean bean) {
        listData.add(bean);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void remove(DetectionProductBean bean) {
        // Only the first equal entry is removed; a missing bean still triggers a full refresh.
        listData.remove(bean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HistoryImageAAAdapterBinding binding = HistoryImageAAAdapterBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DetectionProductBean item = listData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemClickListener) {
                    // position is fixed at bind time and is passed unchanged to the listener.
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });

        // Loads photoUrl into ivHead; aa_ic_30 is the resource handed to the loader for the
        // fallback case.
        ImageCacheUtil.loadImageWithLocalFallback(context, item.photoUrl, holder.bind.ivHead, R.drawable.aa_ic_30);

        //从拼接文件名中解析时间
        String file = item.photoUrl;
        // Matches a slash, exactly fourteen digits, then an underscore; find takes the first such
        // run in the path. The pattern is compiled again on every bind.
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("/(\\d{14})_");
        // A null photoUrl makes Pattern.matcher throw NullPointerException.
        java.util.regex.Matcher matcher = pattern.matcher(file);
        // Caption used when the URL has no such timestamp.
        String showText = "-";
        if (matcher.find()) {
            // Group 1 is always exactly 14 digits, so the fixed substring offsets below cannot go
            // out of range.
            String dateTimeStr = matcher.group(1);
            // 转换为 yyyy-MM-dd HH:mm
            String year = dateTimeStr.substring(0, 4);
            String month = dateTimeStr.substring(4, 6);
            String day = dateTimeStr.substring(6, 8);
            String hour = dateTimeStr.substring(8, 10);
            String minute = dateTimeStr.substring(10, 12);
            // Gives a 16-character caption of the form yyyy-MM-dd HH:mm.
            showText = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        }
        holder.bind.tvName.setText(showText);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        HistoryImageAAAdapterBinding bind;

        Holder(@NonNull HistoryImageAAAdapterBinding bind) {
            super(bind.getRoot());
            new ViewReset().reset(bind.getRoot());
            this.bind = bind;
        }
    }
}
