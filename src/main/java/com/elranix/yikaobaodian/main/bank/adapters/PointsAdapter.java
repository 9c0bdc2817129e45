/*
 * Lets the user set a score per question type on the mock exam config screen, one row per type
 * showing its name, question count and an editable score. Each bind writes the current score into
 * the field and into the bean. It then removes the old text watcher and attaches a new one, so
 * later edits update the bean at that position. The cursor stays hidden until the field is tapped.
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

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ConfigStyleBean;
import com.elranix.yikaobaodian.main.bank.mock.config.MockConfigActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.regex.Pattern;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.ViewHolder> {

    private List<ConfigStyleBean> data;
    /**
     * Used as the inflation context; its type ties this adapter to the mock config screen.
     */
    private MockConfigActivity mContext;

    public PointsAdapter(MockConfigActivity context, List<ConfigStyleBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_config_volume, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.styleTitle.setText(data.get(position).getStyleName() + "\t共(" + data.get(position).getTestCount() + ")题");
        holder.pVHint.setText("分");
        holder.answerNum.setCursorVisible(false);
        holder.answerNum.setOnClickListener(v -> {
            holder.answerNum.setCursorVisible(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Removing the previous watcher before setText stops the setText below from writing into
        // the bean of the row this holder showed before.
        if (holder.watcher != null) {
            holder.answerNum.removeTextChangedListener(holder.watcher);
        }
        // A negative score counts as unset and shows 2.0; a stored score of 3.0 shows "3.0".
        holder.answerNum.setText((data.get(position).getScore() > -1 ? data.get(position).getScore() : 2.0) + "");
        // Parses the displayed text back into the bean, so an unset score is stored as 2.0.
        data.get(position).setScore(Double.parseDouble(holder.answerNum.getText().toString()));
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mark = holder.answerNum.getText().toString();
                //不为空先验证是数字
                if (isNumeric(mark)) {
                    //验证数字大于0
                    if (!TextUtils.isEmpty(mark) && Double.parseDouble(mark) != 0) {
                        // Only digits pass isNumeric, so "5" stores 5.0, while "2.5" or "2.0"
                        // fails the check and leaves the score unchanged.
                        data.get(position).setScore(Double.parseDouble(mark));
                    } else {
                        // An empty field also matches the pattern, as do "0" and "00", and each of
                        // them stores 0.0.
                        data.get(position).setScore(0.0);
                    }
                }
            }
        };
        holder.answerNum.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Matches strings made only of ASCII digits, including the empty string; signs, spaces and
     * decimal points make it return false.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView styleTitle;
        private TextView pVHint;
        private EditText answerNum;
        private TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            styleTitle = itemView.findViewById(R.id.tv_style);
            pVHint = itemView.findViewById(R.id.tv_point_volume);
            answerNum = itemView.findViewById(R.id.et_answerNum);
        }
    }

}
