/*
 * Shows a page of question records as expandable cards: the question, its source, the correct
 * answer, and either the explanation or the user's note, with pageType choosing which record kind
 * and labels apply. When the style list is empty, every position uses a placeholder view whose
 * hint and icon also depend on pageType. Row numbers continue across pages using curPage, with 50
 * rows counted per page. The card buttons report clicks with the row position through
 * ItemViewClickListener. Tapping a card toggles its expanded state, which is stored in the row's
 * bean.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.entity.SelectedItems;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.elranix.yikaobaodian.utils.StrUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class W_DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Per-row extra info read by the same position as data. It supplies the wrong-answer count,
     * the favorite count and the user's note, so it must cover every row shown on those pages.
     */
    private List<ExamTestBean.InfoBean> infoData;
    /**
     * One StyleItemsBean per row; its selected flag records whether that card is expanded.
     */
    private List<ExamTestBean.TestBean.StyleItemsBean> data;
    /**
     * Reassigned to the options of whichever item is being bound and only read inside
     * onBindViewHolder.
     */
    private List<SelectedItems> selectedItems;
    /**
     * Taken from the parent in onCreateViewHolder. Binding uses it for strImage, relying on a
     * holder having been created first.
     */
    private Context context;
    /**
     * pageType picks the placeholder text, the title prefix, the second button's label, and
     * whether the solution slot shows the user's note.
     */
    private String pageType, appEName;
    /**
     * Handed to each ViewHolder at creation. setListener must therefore run before the list first
     * lays out, because holders already created keep the value they got.
     */
    private ItemViewClickListener listener;
    private StrUtils utils, solStrUtils;

    /**
     * Page index used only for numbering; page 0 starts at 1, page 1 at 51.
     */
    private int curPage;
    /**
     * Value reported by getItemCount, kept apart from data's size so an empty list can still show
     * one placeholder.
     */
    private int count;


    public W_DetailAdapter(String pageType, String appEName, int curPage, int count, List<ExamTestBean.TestBean.StyleItemsBean> data, List<ExamTestBean.InfoBean> infoData) {

        this.pageType = pageType;
        this.appEName = appEName;
        this.curPage = curPage;
        this.count = count;
        this.data = data;
        this.infoData = infoData;
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so all positions are either
        // placeholders (-1) or cards (0), never a mix.
        if (data.isEmpty()) {
            return -1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == -1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_recycler_w_detail_no_data, parent, false);
            NViewHolder nHolder = new NViewHolder(inflate);
            return nHolder;
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_recycler_w_detail, parent, false);
            ViewHolder holder = new ViewHolder(inflate, listener);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        //如果itemViewType等于-1
        if (itemViewType == -1) {
            //将holder转化为NViewHolder
            NViewHolder nHolder = (NViewHolder) holder;
            // The %s slot takes the record kind, so MY_NOTES yields "您还没有笔记~". An unknown page
            // type gets a generic text and no icon is set.
            String s = "您还没有%s~";
            //根据pageType设置不同的提示信息
            switch (pageType) {
                case "MY_NOTES"://我的笔记
                    s = String.format(s, "笔记");
                    nHolder.hint.setText(s);
                    nHolder.icon.setImageResource(R.mipmap.icon_my_notes);
                    break;
                case "MY_COLLECT"://我的收藏
                    s = String.format(s, "收藏");
                    nHolder.hint.setText(s);
                    nHolder.icon.setImageResource(R.mipmap.icon_my_collect);
                    break;
                case "MY_ERROR"://我的错题
                    s = String.format(s, "错题");
                    nHolder.hint.setText(s);
                    nHolder.icon.setImageResource(R.mipmap.icon_my_error_bank);
                    break;
                default://默认
                    nHolder.hint.setText("暂无数据");
                    break;
            }
        } else {
            //将holder转化为ViewHolder
            ViewHolder vholder = (ViewHolder) holder;

            //如果pageType等于RANK_ERROR
            if (TextUtils.equals(pageType, "RANK_ERROR")) {
                //将位置和人数设置为标题
                vholder.title.setText("(" + infoData.get(position).getErrorReplyCount() + "人答错)" + String.valueOf(curPage * 50 + position + 1) + ".");
                // Rank pages hide the removal button. The title above joins the count prefix with
                // the running number curPage*50+position+1, so curPage 1, position 2 with 12 wrong
                // answers reads "(12人答错)53.".
                vholder.other.setVisibility(View.GONE);
            } else if (TextUtils.equals(pageType, "FAV_RANK_ERROR")) {
                //将位置和人数设置为标题
                vholder.title.setText("(" + infoData.get(position).getFavCount() + "人收藏)" + String.valueOf(curPage * 50 + position + 1) + ".");
                // The favorite ranking builds its title the same way, using the favorite count in
                // the prefix, and also hides the button.
                vholder.other.setVisibility(View.GONE);
            } else {
                //否则将位置设置为标题
                vholder.title.setText(String.valueOf(curPage * 50 + position + 1) + ".");
            }
            //如果pageType等于MY_ERROR
            if (TextUtils.equals(pageType, "MY_ERROR")) {
                //设置按钮文本为"移除错题"
                vholder.other.setText("移除错题");
            } else if (TextUtils.equals(pageType, "MY_COLLECT")) {
                //设置按钮文本为"移除收藏"
                vholder.other.setText("移除收藏");
            } else if (TextUtils.equals(pageType, "MY_NOTES")) {
                //设置按钮文本为"移除笔记"
                vholder.other.setText("移除笔记");
                // Only the notes page relabels the hint beside the solution, since there the
                // solution slot holds the user's note instead of the explanation.
                vholder.solHint.setText("笔");
            }

            //根据data中的item的isSelected属性来设置parent的选中状态
            vholder.parent.setSelected(data.get(position).isSelected());
            // The expanded state comes from the bean, so a recycled card shows the state of the
            // row now bound, not of the row it showed before.
            if (vholder.parent.isSelected()) {
                vholder.show.setVisibility(View.VISIBLE);
            } else {
                vholder.show.setVisibility(View.GONE);
            }
            //获取data中item的testItems
            List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> testItemsBeans = data.get(position).getTestItems();
            // Every item of a row writes into the same card views. The source line is replaced on
            // each pass, so with several items the last one's source is what remains.
            for (ExamTestBean.TestBean.StyleItemsBean.TestItemsBean testItemsBean : testItemsBeans) {
                String source = "来源：";
                // With a source name, the line reads source>subject>chapter; without one, only the
                // chapter follows "来源：".
                if (testItemsBean.getSourceName() != null) {
                    source += (testItemsBean.getSourceName() + ">" + testItemsBean.getSubjectName() + ">" + testItemsBean.getChapterName());
                } else {
                    source += testItemsBean.getChapterName();
                }
                vholder.source.setText(source);
                int i = -1;
                // The row's type string is mapped to a code for the switch below. An unlisted type
                // leaves -1, matches no case, and sets no title, answer or solution.
                switch (data.get(position).getType()) {
                    case "ATEST":
                        i = 0;
                        break;
                    case "XTEST":
                        i = 1;
                        break;
                    case "BTEST":
                        i = 2;
                        break;
                    case "A3TEST":
                        i = 3;
                        break;
                    case "PDTEST":
                        i = 4;
                        break;
                    case "JDTEST":
                        i = 5;
                        break;
                }
                switch (i) {
                    // Single choice shows the content of the first option whose itemName equals
                    // the answer exactly.
                    case 0://单选
                        utils = new StrUtils();
                        utils.strImage(context, testItemsBean.getTitle(), appEName, vholder.title);
                        selectedItems = testItemsBean.getSelectedItems();
                        for (int i1 = 0; i1 < selectedItems.size(); i1++) {
                            if (TextUtils.equals(testItemsBean.getAnswer(), selectedItems.get(i1).getItemName())) {
                                // Empty content is set directly. Non-empty content clears the view
                                // and goes through strImage with the app name.
                                if (TextUtils.isEmpty(selectedItems.get(i1).getContent())) {
                                    vholder.answer.setText(selectedItems.get(i1).getContent());
                                } else {
                                    vholder.answer.setText("");
                                    StrUtils strUtils = new StrUtils();
                                    strUtils.strImage(context, selectedItems.get(i1).getContent(), appEName, vholder.answer);
                                }
                                break;
                            }
                        }
                        solStrUtils = new StrUtils();
                        // On the notes page, the solution slot shows the user's note from infoData
                        // at this position. Otherwise the item's explanation is rendered, or "无"
                        // when it is empty; the other types below repeat this choice.
                        if (TextUtils.equals(pageType, "MY_NOTES")) {
                            vholder.sol.setText(infoData.get(position).getUserNote());
                        } else {
                            if (TextUtils.isEmpty(testItemsBean.getExplain())) {
                                vholder.sol.setText("无");
                            } else {
                                vholder.sol.setText("");
                                solStrUtils.strImage(context, testItemsBean.getExplain(), appEName, vholder.sol);
                            }
                        }
                        break;
                    case 1://X型
                        utils = new StrUtils();
                        utils.strImage(context, testItemsBean.getTitle(), appEName, vholder.title);
                        selectedItems = testItemsBean.getSelectedItems();
                        vholder.answer.setText("");
                        // strImage appends to the text already in the view, so the matching
                        // options are joined first and shown with one call ("AC" shows "A;C;").
                        StringBuilder xAnswer = new StringBuilder();
                        // contains() looks for each option name inside the answer string, so a
                        // multi-letter answer matches several options. Options with empty content
                        // are skipped even when they match.
                        for (int i1 = 0; i1 < selectedItems.size(); i1++) {
                            if (testItemsBean.getAnswer().contains(selectedItems.get(i1).getItemName())
                                    && !TextUtils.isEmpty(selectedItems.get(i1).getContent())) {
                                xAnswer.append(selectedItems.get(i1).getContent()).append(";");
                            }
                        }
                        new StrUtils().strImage(context, xAnswer.toString(), appEName, vholder.answer);
                        solStrUtils = new StrUtils();
                        if (TextUtils.equals(pageType, "MY_NOTES")) {
                            vholder.sol.setText(infoData.get(position).getUserNote());
                        } else {
                            if (TextUtils.isEmpty(testItemsBean.getExplain())) {
                                vholder.sol.setText("无");
                            } else {
                                vholder.sol.setText("");
                                solStrUtils.strImage(context, testItemsBean.getExplain(), appEName, vholder.sol);
                            }
                        }
                        break;
                    case 2://组合
                        // Combination questions loop over their sub-items, each replacing the
                        // card's title, answer and explanation. The options come from the parent
                        // item and are shared by all sub-items.
                        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.BTestItemsBean> bTestItemsBeans = testItemsBean.getBTestItems();
                        for (ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.BTestItemsBean bTestItemsBean : bTestItemsBeans) {
                            utils = new StrUtils();
                            utils.strImage(context, bTestItemsBean.getTitle(), appEName, vholder.title);
                            selectedItems = testItemsBean.getSelectedItems();
                            vholder.answer.setText("");
                            StringBuilder bAnswer = new StringBuilder();
                            for (int i1 = 0; i1 < selectedItems.size(); i1++) {
                                if (bTestItemsBean.getAnswer().contains(selectedItems.get(i1).getItemName())
                                        && !TextUtils.isEmpty(selectedItems.get(i1).getContent())) {
                                    bAnswer.append(selectedItems.get(i1).getContent()).append(";");
                                }
                            }
                            new StrUtils().strImage(context, bAnswer.toString(), appEName, vholder.answer);
                            solStrUtils = new StrUtils();
                            if (TextUtils.equals(pageType, "MY_NOTES")) {
                                vholder.sol.setText(infoData.get(position).getUserNote());
                            } else {
                                if (TextUtils.isEmpty(bTestItemsBean.getExplain())) {
                                    vholder.sol.setText("无");
                                } else {
                                    vholder.sol.setText("");
                                    solStrUtils.strImage(context, bTestItemsBean.getExplain(), appEName, vholder.sol);
                                }
                            }
                        }
                        break;
                    case 3://A3

                        // A3 sub-items share the parent's front title, placed before each
                        // sub-item's title with a newline. Unlike the combination type, each
                        // sub-item carries its own options and answer.
                        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.A3TestItemsBean> a3TestItemsBeans = testItemsBean.getA3TestItems();
                        for (ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.A3TestItemsBean a3TestItemsBean : a3TestItemsBeans) {
                            utils = new StrUtils();
                            utils.strImage(context, testItemsBean.getFrontTitle() + "\n" + a3TestItemsBean.getTitle(), appEName, vholder.title);
                            selectedItems = a3TestItemsBean.getSelectedItems();
                            vholder.answer.setText("");
                            StringBuilder a3Answer = new StringBuilder();
                            for (int i1 = 0; i1 < selectedItems.size(); i1++) {
                                if (a3TestItemsBean.getAnswer().contains(selectedItems.get(i1).getItemName())
                                        && !TextUtils.isEmpty(selectedItems.get(i1).getContent())) {
                                    a3Answer.append(selectedItems.get(i1).getContent()).append(";");
                                }
                            }
                            new StrUtils().strImage(context, a3Answer.toString(), appEName, vholder.answer);
                            solStrUtils = new StrUtils();
                            if (TextUtils.equals(pageType, "MY_NOTES")) {
                                vholder.sol.setText(infoData.get(position).getUserNote());
                            } else {
                                if (TextUtils.isEmpty(a3TestItemsBean.getExplain())) {
                                    vholder.sol.setText("无");
                                } else {
                                    vholder.sol.setText("");
                                    solStrUtils.strImage(context, a3TestItemsBean.getExplain(), appEName, vholder.sol);
                                }
                            }
                        }

                        break;
                    case 4://判断题
                        utils = new StrUtils();
                        utils.strImage(context, testItemsBean.getTitle(), appEName, vholder.title);

                        selectedItems = testItemsBean.getSelectedItems();
                        // True/false answers are plain text and are shown without strImage.
                        vholder.answer.setText(testItemsBean.getAnswer());
                        solStrUtils = new StrUtils();
                        if (TextUtils.equals(pageType, "MY_NOTES")) {
                            vholder.sol.setText(infoData.get(position).getUserNote());
                        } else {
                            if (TextUtils.isEmpty(testItemsBean.getExplain())) {
                                vholder.sol.setText("无");
                            } else {
                                vholder.sol.setText("");
                                solStrUtils.strImage(context, testItemsBean.getExplain(), appEName, vholder.sol);
                            }
                        }
                        break;
                    case 5://简答题
                        utils = new StrUtils();
                        utils.strImage(context, testItemsBean.getTitle(), appEName, vholder.title);

                        selectedItems = testItemsBean.getSelectedItems();
                        vholder.answer.setText("");
                        StrUtils strUtils = new StrUtils();
                        // Short-answer questions have no options; the answer text itself is passed
                        // through strImage into the cleared view.
                        strUtils.strImage(context, vholder.answer.getText().toString() + testItemsBean.getAnswer(), appEName, vholder.answer);
                        solStrUtils = new StrUtils();
                        if (TextUtils.equals(pageType, "MY_NOTES")) {
                            vholder.sol.setText(infoData.get(position).getUserNote());
                        } else {
                            if (TextUtils.isEmpty(testItemsBean.getExplain())) {
                                vholder.sol.setText("无");
                            } else {
                                vholder.sol.setText("");
                                solStrUtils.strImage(context, testItemsBean.getExplain(), appEName, vholder.sol);
                            }
                        }
                        break;
                }

            }
            // The click flips the bean's flag as well as the view's, so the state survives
            // recycling and rebinding. The lambda uses the position captured at bind time.
            vholder.parent.setOnClickListener(v -> {
                vholder.parent.setSelected(!data.get(position).isSelected());
                data.get(position).setSelected(vholder.parent.isSelected());
                if (vholder.parent.isSelected()) {
                    vholder.show.setVisibility(View.VISIBLE);
                } else {
                    vholder.show.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public int getItemCount() {
        // With an empty list this must be at least 1 for the placeholder to show; with cards it
        // must not exceed data's size.
        return count;
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * cur, infoBeans and the size are taken only for a non-empty list. An empty list keeps the old
     * page and infoData, sets count to 1 for the placeholder, and refreshes the list. The
     * argument must be non-null.
     */
    public void setNewData(int cur, List<ExamTestBean.InfoBean> infoBeans, List<ExamTestBean.TestBean.StyleItemsBean> styleItemsBeans) {
        if (!styleItemsBeans.isEmpty()) {
            this.data = styleItemsBeans;
            this.curPage = cur;
            this.infoData = infoBeans;
            this.count = styleItemsBeans.size();
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            this.count = 1;
            notifyDataSetChanged();
        }

    }


    /**
     * Placeholder holder with just an icon and a hint line.
     */
    static class NViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView hint;

        public NViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_icon);
            hint = itemView.findViewById(R.id.tv_hint);
        }
    }

    /**
     * Card holder. parent is the tappable card, and show is the section it expands; enter and
     * other forward clicks to the listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title, source, answer, sol, solHint;

        private Button enter, other;

        private ItemViewClickListener listener;

        private ConstraintLayout parent, show;

        public ViewHolder(@NonNull View itemView, ItemViewClickListener listener) {
            super(itemView);
            this.listener = listener;
            title = itemView.findViewById(R.id.tv_question_title);
            source = itemView.findViewById(R.id.tv_question_source);
            answer = itemView.findViewById(R.id.tv_answer);
            sol = itemView.findViewById(R.id.tv_sol);
            solHint = itemView.findViewById(R.id.tv_sol_hint);
            enter = itemView.findViewById(R.id.btn_enter);
            other = itemView.findViewById(R.id.btn_other);
            enter.setOnClickListener(this);
            other.setOnClickListener(this);

            parent = itemView.findViewById(R.id.cl_parent);
            show = itemView.findViewById(R.id.cl_show);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter is
                // updating; it is passed on unchanged.
                listener.viewClickListener(v, getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
