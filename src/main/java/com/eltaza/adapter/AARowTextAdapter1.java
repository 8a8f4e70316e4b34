/*
 * Shows AAVideoBean items as text rows, each title preceded by its one-based row number, and
 * reports row taps to an ItemClickListener. Callers change the backing list only through clean,
 * the addData overloads and remove. Each of these pairs the list change with the RecyclerView
 * notification that matches it. onBindViewHolder then reads the list by position.
 */
package com.eltaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.agent.databinding.RowTextAAAdapterBinding;
import com.eltaza.bean.AAVideoBean;
import com.eltaza.enums.HandleEnum;
import com.eltaza.interfas.ItemClickListener;
import com.eltaza.util.ViewReset;

import java.util.ArrayList;
import java.util.List;

public class AARowTextAdapter1 extends RecyclerView.Adapter<AARowTextAdapter1.Holder> {
    private final Context context;
    /**
     * getData returns this same instance. Edits made on it directly skip the notify calls, so the
     * caller must refresh the view itself.
     */
    private final List<AAVideoBean> listData;
    private ItemClickListener mItemClickListener;

    public AARowTextAdapter1(Context context) {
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
        // The new range starts at the old end. With 5 rows and 3 new beans, the size becomes 8 and
        // rows 5 to 7 are announced. An empty list announces a zero-length range.
        listData.addAll(videoBeanList);
        notifyItemRangeInserted(listData.size() - videoBeanList.size(), videoBeanList.size());
    }

    public void addData(int index, List<AAVideoBean> videoBeanList) {
        // index must lie between 0 and the current size; ArrayList.addAll throws
        // IndexOutOfBoundsException otherwise.
        listData.addAll(index, videoBeanList);
        notifyItemRangeInserted(index, videoBeanList.size());
    }

    public void addData(AAVideoBean bean) {
        listData.add(bean);
        notifyItemRangeInserted(listData.size() - 1, 1);
    }

    public void remove(AAVideoBean videoBean) {
        // Only the first element equal to the bean is removed. Its index is not known here, so the
        // whole list is refreshed, even when nothing matched.
        listData.remove(videoBean);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(RowTextAAAdapterBinding.inflate(LayoutInflater.from(context),parent,false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final AAVideoBean item = listData.get(position);
        // The handler captures the item and position of this bind, and the listener receives them
        // with the SELECT type code.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.item(item, position, HandleEnum.SELECT.getType());
                }
            }
        });
        // Two-digit, one-based row number in front of the title
        String name = "" + (position + 1);
        // Position 0 gives "01" and position 9 gives "10". From position 99 on, the number has
        // three digits, as "100". The number is joined to the title with no separator.
        if (position + 1 < 10) {
            name = "0" + (position + 1);
        }
        holder.bind.tvName.setText(name+item.title);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        RowTextAAAdapterBinding bind;

        Holder(RowTextAAAdapterBinding bind) {
            super(bind.getRoot());
            // ViewReset runs once per holder on the inflated root, not on every bind.
            new ViewReset().reset(bind.getRoot());
            this.bind=bind;
        }
    }
}
