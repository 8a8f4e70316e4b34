/*
 * Shows WheelBean entries as text rows with optional text size, alignment and a state icon, for a
 * refreshview BaseRecyclerAdapter. setTextSize and setTextAlignment store settings that
 * onBindViewHolder applies to each row. Rows show a divider except the last, a selected look when
 * hide or selected equals 1, and report taps to an ItemClickListener. The list changes through
 * clean and the addData overloads with matching notifications.
 */
package com.eltaza.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.iot.agent.databinding.ItemSelectBinding;
import com.eltaza.bean.WheelBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends BaseRecyclerAdapter<SelectAdapter.Holder> {
    private final Context context;
    /**
     * getData returns this instance. Direct edits bypass the notify calls.
     */
    private List<WheelBean> listData;
    private ItemClickListener mItemClickListener;
    /**
     * -1 means "not set". Only values above 0 are applied, so the layout's own size stays in
     * effect until setTextSize gets a positive value.
     */
    private float textSize = -1;
    /**
     * -1 means "not set": no alignment is applied and the state icon stays hidden. 1 means start
     * alignment; any other positive value means centered.
     */
    private int alignment = -1;

    public SelectAdapter(Context context) {
        this.context = context;
        listData = new ArrayList<>();
    }

    public List<WheelBean> getData() {
        return listData;
    }

    public void clean() {
        listData.clear();
        notifyDataSetChanged();
    }

    public void addData(List<WheelBean> data) {
        listData.addAll(data);
        // Appending 3 entries to 5 rows announces positions 5 to 7.
        notifyItemRangeInserted(listData.size() - data.size(), data.size());
    }

    public void addData(int index, List<WheelBean> data) {
        // index must be from 0 to the current size, or ArrayList.addAll throws.
        listData.addAll(index, data);
        notifyItemRangeInserted(index, data.size());
    }

    public void addData(WheelBean bean) {
        listData.add(bean);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    @Override
    public Holder getViewHolder(View view) {
        // getViewHolder ignores its view argument and inflates a new binding without a parent.
        return new Holder(ItemSelectBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return new Holder(ItemSelectBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position, boolean isItem) {
        final WheelBean item = listData.get(position);
        if (textSize > 0) {
            // The stored value goes through ViewReset.dp2px and is applied in pixel units.
            holder.bind.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, new ViewReset().dp2px(textSize));
        }
        if (alignment > 0) {
            // With alignment 1, text is start-aligned and ivState shows only for entries whose
            // hide is 1. Alignment 2, for example, centers the text and always hides ivState.
            if (alignment == 1) {
                holder.bind.tvContent.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                if (item.hide == 1) {
                    holder.bind.ivState.setVisibility(View.VISIBLE);
                } else {
                    holder.bind.ivState.setVisibility(View.GONE);
                }
            } else {
                holder.bind.tvContent.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                holder.bind.ivState.setVisibility(View.GONE);
            }
        } else {
            // Without an alignment setting, ivState is hidden and the text alignment is not
            // touched.
            holder.bind.ivState.setVisibility(View.GONE);
        }
        holder.bind.tvContent.setText(item.name);
        holder.bind.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });
        // With 4 rows, rows 0 to 2 show the divider and row 3 hides it.
        holder.bind.vDivider.setVisibility(position != listData.size() - 1 ? View.VISIBLE : View.GONE);

        // Either flag marks the text as selected. Both branches run, so recycled holders do not
        // keep an earlier row's state.
        if (item.hide == 1 || item.selected == 1) {
            holder.bind.tvContent.setSelected(true);
        } else {
            holder.bind.tvContent.setSelected(false);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Applies only to rows bound after the call; rows already shown change only when rebound.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Read at bind time, like the text size, so set it before rows are bound or refresh
     * afterwards.
     */
    public void setTextAlignment(int textAlignment) {
        alignment = textAlignment;
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        ItemSelectBinding bind;
        Holder(ItemSelectBinding bind) {
            super(bind.getRoot());
            // ViewReset runs on the root once per created holder.
            new ViewReset().reset(bind.getRoot());
            this.bind=bind;
        }
    }
}
