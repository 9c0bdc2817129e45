/*
 * Lists exam results by question type in a vlayout section, one row per ComputerResultBean. Each
 * bind works out the wrong count and the accuracy rate from the bean's total, right and unanswered
 * counts, and shows them next to the score. The row count comes from the constructor until
 * setNewData swaps in a non-empty list and sets the count to that list's size.
 */
package com.elranix.yikaobaodian.answercardcomputer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ComputerResultBean;

import java.text.DecimalFormat;
import java.util.List;

public class ResultAdapter extends DelegateAdapter.Adapter<ResultAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    /**
     * Kept apart from data.size(); the value given to the constructor must not exceed the list
     * size, or binding indexes past the end of the list.
     */
    private int count;

    private List<ComputerResultBean> data;

    private Context mContext;


    public ResultAdapter(LayoutHelper layoutHelper, int count, List<ComputerResultBean> data) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.data = data;
    }

    @Override
    public ResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_computer_result, parent, false);
        return new ResultAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultAdapter.ViewHolder holder, int position) {

        // For example, a total of 10 with 2 unanswered gives 8 answered.
        int unDo = data.get(position).getTotalCount() - data.get(position).getUnCount(); //做掉的题数量

        // The total is shown after a slash, as in "/10分", next to the score.
        holder.tv_score_all.setText("/" + data.get(position).getTotalCount() + "分");
        holder.tv_type.setText(data.get(position).getType());//题型
        holder.tv_right.setText("答对：" + data.get(position).getRightCount());
        // Wrong = total − right − unanswered; with 10 total, 6 right and 2 unanswered this gives
        // 2.
        holder.tv_error.setText("答错：" + (data.get(position).getTotalCount() - data.get(position).getRightCount() - data.get(position).getUnCount()));

        holder.tv_score.setText(data.get(position).getSorce() + "");//得分
        holder.tv_un.setText("未答：" + data.get(position).getUnCount());

        // Guards the division below against zero answered questions; zero right also shows "0.00%"
        // directly.
        if (data.get(position).getRightCount() == 0 || unDo == 0) {
            holder.tv_right_rate.setText("0.00%");

        } else {
            // The rate is right over answered, not over total: 6 right out of 8 answered gives
            // 0.75, shown as "75.00%".
            float rate = ((float) data.get(position).getRightCount() / (float) (unDo));
            // "#.00" always gives two decimals but no leading zero, so a 0.5% rate is formatted as
            // ".50%".
            DecimalFormat df = new DecimalFormat("#.00");

            holder.tv_right_rate.setText(df.format(rate * 100) + "%");//正确率

        }

    }

    public void setNewData(List<ComputerResultBean> data) {
        // An empty list is ignored and the previous rows stay. A null argument cannot pass this
        // check, because isEmpty is called on it directly.
        if (!data.isEmpty()) {
            this.data = data;
            this.count = data.size();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;//题型

        private TextView tv_right; //答对

        private TextView tv_error;//答错

        private TextView tv_un;//未答

        private TextView tv_right_rate;//正确率

        private TextView tv_score;//得分


        private TextView tv_score_all;//分值

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_right = itemView.findViewById(R.id.tv_right);
            tv_error = itemView.findViewById(R.id.tv_error);
            tv_un = itemView.findViewById(R.id.tv_un);
            tv_right_rate = itemView.findViewById(R.id.tv_right_rate);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_score_all = itemView.findViewById(R.id.tv_score_all);
        }
    }
}
