/*
 * Lists question styles on the mock-exam config screen, each row showing a style's name with its
 * total question count and an editable box for how many of its questions to use. Edits in the box
 * are written straight back into the ConfigStyleBean list that getData returns, so a caller
 * reading that list after editing gets the chosen counts as strings. setNewData swaps in a new
 * list and redraws every row.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ConfigStyleBean;
import com.elranix.yikaobaodian.main.bank.mock.config.MockConfigActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VolumeAdapter extends RecyclerView.Adapter<VolumeAdapter.ViewHolder> {


    /**
     * Used only as the inflater's context, but the field type ties the adapter to that one
     * activity.
     */
    private MockConfigActivity mContext;
    private List<ConfigStyleBean> data;

    public VolumeAdapter(MockConfigActivity context, List<ConfigStyleBean> data) {

        this.mContext = context;
        this.data = data;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_config_volume, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The title is the style name, a tab, then the total in the "共(n)题" pattern; a style
        // holding 20 questions ends in "共(20)题".
        holder.styleTitle.setText(data.get(position).getStyleName() + "\t共(" + data.get(position).getTestCount() + ")题");
        holder.pVHint.setText("题");
        // A recycled holder still carries the watcher bound to its former row. Removing it before
        // the setText below matters: otherwise setting this row's text would fire it and overwrite
        // the former row's testNum.
        if (holder.watcher != null) holder.answerNum.removeTextChangedListener(holder.watcher);
        // The cursor stays hidden until the box is tapped, and each rebind hides it again.
        holder.answerNum.setCursorVisible(false);
        holder.answerNum.setOnClickListener(v -> {
            //set view cursor visible
            holder.answerNum.setCursorVisible(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A stored count wins. Otherwise the default is the smaller of the style's total and 5, so
        // a total of 12 shows "5" and a total of 3 shows "3". That default is saved to the bean,
        // so it holds a value even if the box is never edited.
        if (!TextUtils.isEmpty(data.get(position).getTestNum())) {
            holder.answerNum.setText(data.get(position).getTestNum());
        } else {
            if (data.get(position).getTestCount() > 5)
                holder.answerNum.setText("5");
            else
                holder.answerNum.setText(String.valueOf(data.get(position).getTestCount()));
            data.get(position).setTestNum(holder.answerNum.getText().toString());
        }
        // The watcher is kept in the holder so the next bind can detach it. It copies every edit
        // into the bean at the position bound here, and an emptied box stores an empty string
        // rather than the last number.
        holder.answerNum.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = holder.answerNum.getText().toString();
                if (!TextUtils.isEmpty(string)) {
                    data.get(position).setTestNum(string);
                } else {
                    data.get(position).setTestNum("");
                }
            }
        });
    }

    public List<ConfigStyleBean> getData() {
        return data;
    }

    /**
     * Null is replaced by an empty list so getItemCount never sees null. Either way the list is
     * refreshed.
     */
    public void setNewData(List<ConfigStyleBean> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // The constructor stores its list as given, so it must be non-null; setNewData keeps that
        // rule by substituting an empty list.
        return data.size();
    }

    /**
     * Holds one row's title, unit label and count box, plus the watcher currently attached to that
     * box.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView styleTitle;
        private TextView pVHint;
        private EditText answerNum;
        private TextWatcher watcher;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            styleTitle = itemView.findViewById(R.id.tv_style);
            pVHint = itemView.findViewById(R.id.tv_point_volume);
            answerNum = itemView.findViewById(R.id.et_answerNum);

        }

    }
}
