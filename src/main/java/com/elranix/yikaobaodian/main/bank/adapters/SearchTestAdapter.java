/*
 * Lists question search results, each row showing its 1-based number, a source path and a title
 * rendered through StrUtils.strImageHighlight with the current search term. The row count comes
 * from the count field, set by the constructor and by either setNewData, not from data.size()
 * directly. Taps are forwarded to an ItemClickListener with the adapter position. The listener is
 * handed to holders in onCreateViewHolder, so setListener must be called before holders are
 * created or those holders keep no listener.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.elranix.yikaobaodian.utils.StrUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 问题搜索列表
 */
public class SearchTestAdapter extends RecyclerView.Adapter<SearchTestAdapter.ViewHolder> {

    private List<ExamTestBean.TestBean.StyleItemsBean> data;
    /**
     * getItemCount returns this value, so the count given to the constructor must not exceed
     * data.size() or binding indexes past the list.
     */
    private int count;
    /**
     * Captured from the parent in onCreateViewHolder and reused during binding, so it is unset
     * until the first holder is created.
     */
    private Context context;
    private String appEName;
    private ItemClickListener listener;
    private StrUtils utils;
    /**
     * Search term passed to every highlight call; only the two-argument setNewData changes it.
     */
    private String searchName = "";

    public SearchTestAdapter(int count, String appEName, List<ExamTestBean.TestBean.StyleItemsBean> data) {
        this.count = count;
        this.appEName = appEName;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_search_bank, parent, false);
        ViewHolder holder = new SearchTestAdapter.ViewHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position + 1 makes numbering start at 1: position 0 shows "1.".
        holder.title.setText(String.format("%d.", position + 1));
        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> test_items = data.get(position).getTestItems();
        // Every test item rewrites the source line, so a row with several items ends up showing
        // the last item's source.
        for (ExamTestBean.TestBean.StyleItemsBean.TestItemsBean testItemsBean : test_items) {
            holder.source.setText(
                    "来源：" + testItemsBean.getSourceName()
                            + ">" + testItemsBean.getSubjectName()
                            + ">" + testItemsBean.getChapterName());
            // The style type picks the text to highlight. ATEST and XTEST use the item title.
            // A3TEST uses the front title, a newline and each sub-item title. BTEST uses each
            // sub-item title. Any other type leaves only the number.
            switch (data.get(position).getType()) {
                case "ATEST":
                    utils = new StrUtils();
                    utils.strImageHighlight(context, testItemsBean.getTitle(), appEName, holder.title, searchName);
                    break;
                case "XTEST":
                    utils = new StrUtils();
                    utils.strImageHighlight(context, testItemsBean.getTitle(), appEName, holder.title, searchName);
                    break;
                case "A3TEST":
                    List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.A3TestItemsBean> a3_test_items = testItemsBean.getA3TestItems();
                    for (ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.A3TestItemsBean a3TestItemsBean : a3_test_items) {
                        utils = new StrUtils();
                        utils.strImageHighlight(context, testItemsBean.getFrontTitle() + "\n" + a3TestItemsBean.getTitle(), appEName, holder.title, searchName);
                    }
                    break;
                case "BTEST":
                    List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.BTestItemsBean> b_test_items = testItemsBean.getBTestItems();
                    for (ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.BTestItemsBean bTestItemsBean : b_test_items) {
                        utils = new StrUtils();
                        utils.strImageHighlight(context, bTestItemsBean.getTitle(), appEName, holder.title, searchName);
                    }
                    break;
            }
        }
    }

    /**
     * Keeps the previous search term; a null list is ignored and count stays unchanged.
     */
    public void setNewData(List<ExamTestBean.TestBean.StyleItemsBean> data) {
        if (data != null) {
            count = data.size();
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public void setNewData(List<ExamTestBean.TestBean.StyleItemsBean> data, String searchName) {
        // The term is stored even when data is null, so it applies to the next bind of the
        // existing rows.
        this.searchName = searchName;
        if (data != null) {
            this.data = data;
            count = data.size();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The whole row is the tap target; the holder registers itself as the row's click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemClickListener listener;
        private TextView title, source;

        public ViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            title = itemView.findViewById(R.id.tv_question_title);
            source = itemView.findViewById(R.id.tv_question_source);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is
                // pending or after removal; it is passed on unchecked.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
