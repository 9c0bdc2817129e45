/*
 * Renders the answer options of a single question held in a CardDataBean as a vlayout block, one
 * row per option. Each row's badge and text colours depend on the mode. While clickLock is false
 * the user is answering, and a row is highlighted when it is selected and named in the user
 * answer. While clickLock is true the correct answer is shown, and rows are styled as right,
 * wrong, missed or neutral. A tap records the previous and current rows and passes both to the
 * listener, and the caller then repaints those rows through the setNewData overloads.
 */
package com.elranix.yikaobaodian.answercard.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.entity.SelectedItems;
import com.elranix.yikaobaodian.interfaces.ItemOldClickListener;
import com.elranix.yikaobaodian.utils.StrUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ExamOptionAdapter extends DelegateAdapter.Adapter<ExamOptionAdapter.ViewHolder> {

    /**
     * Option list read by onBindViewHolder. It is taken from the constructor's bean once, and the
     * setNewData overloads replace cardDataBean but not this list.
     */
    private List<SelectedItems> selectedItems;
    private Context context;
    private LayoutHelper layoutHelper;
    private String appEName;
    /**
     * Chooses between answering styling (false) and answer-display styling (true). While true,
     * taps are still recorded but are not forwarded to the listener.
     */
    private boolean clickLock;
    private CardDataBean cardDataBean;
    /**
     * Both positions start at -1, so the first tap reports an old position of -1.
     */
    private int oldPosition = -1;
    private int curPosition = -1;
    private ItemOldClickListener listener;
    /**
     * isShow is stored as clickLock, so passing true opens the question with the answers revealed
     * and tap forwarding disabled.
     */
    public ExamOptionAdapter(LayoutHelper layoutHelper, String appEName, CardDataBean cardDataBean, boolean isShow) {
        this.layoutHelper = layoutHelper;
        this.appEName = appEName;
        this.cardDataBean = cardDataBean;
        this.selectedItems = cardDataBean.getSelectedItems();
        this.clickLock = isShow;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Context is kept for onBindViewHolder, which reads every drawable and colour through
        // it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_question_option, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.selName.setText(selectedItems.get(position).getItemName());
        // Cleared before StrUtils.strImage fills the content view, so a recycled row does not keep
        // the previous option's content.
        holder.selContent.setText("");
        // The option's own isSelect flag, not the user answer string, decides which answering-mode
        // branch runs below.
        holder.clOption.setSelected(selectedItems.get(position).isSelect());
        StrUtils strUtils = new StrUtils();
        strUtils.strImage(context, selectedItems.get(position).getContent(), appEName, holder.selContent);
        if (!clickLock) {//正常答题
            if (holder.clOption.isSelected()) {//选中
                // Matching uses String.contains on the option name. With a user answer of "AC",
                // options "A" and "C" match and "B" does not.
                if (cardDataBean.getUserAnswer().contains(selectedItems.get(position).getItemName())) {
                    // An answer longer than one character marks a multiple-answer question, which
                    // uses square badges. For example, "AB" gets square badges and "B" gets round
                    // ones.
                    if (cardDataBean.getAnswer().length() > 1) {
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_pre_square));
                    } else {
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_pre));
                    }
                    holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                    holder.selContent.setTextColor(context.getResources().getColor(R.color.color_55B));
                }
            } else {
                // Unselected option in answering mode: the normal badge with a coloured letter and
                // black content.
                if (cardDataBean.getAnswer().length() > 1) {
                    holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal_square));
                } else {
                    holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                }
                holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
            }
        } else {//答题界面-答案显示
            // Review mode for a question the user answered. Each option falls into one of four
            // cases, depending on whether the user chose it and whether the answer contains it.
            if (cardDataBean.getUserAnswer() != null && cardDataBean.getUserAnswer().length() > 0) {//已做过该题
                if (cardDataBean.getUserAnswer().contains(selectedItems.get(position).getItemName())) {
                    // Chosen and correct uses the right style. With answer "AB" and user answer
                    // "AC", A takes this branch, C takes the error branch, and B takes the missed
                    // branch further down.
                    if (cardDataBean.getAnswer().contains(selectedItems.get(position).getItemName())) {
                        if (cardDataBean.getAnswer().length() > 1) {
                            holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_right_square));
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                        } else {
                            holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_right));
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                        }
                    } else {
                        if (cardDataBean.getAnswer().length() > 1) {
                            holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_error_square));
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_FF7));
                        } else {
                            holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_error));
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_FF7));
                        }
                    }
                } else {
                    // A correct option the user did not choose keeps the normal badge, but its
                    // content takes the same colour as a right answer, which marks it as missed.
                    if (cardDataBean.getAnswer().contains(selectedItems.get(position).getItemName())) {
                        if (cardDataBean.getAnswer().length() > 1) {
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal_square));
                        } else {
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                        }
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                        holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                        Log.e("交卷多选", "onBindViewHolder: " );
                    } else {
                        if (cardDataBean.getAnswer().length() > 1) {
                            holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal_square));
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
                        } else {
                            holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
                        }
                    }
                }
            } else {//未做过该题
                // Question not answered: only the content colour of the correct options changes,
                // and every badge stays normal.
                if (cardDataBean.getAnswer().contains(selectedItems.get(position).getItemName())) {
                    if (cardDataBean.getAnswer().length() > 1) {
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal_square));
                    } else {
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                    }
                    holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                    holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                } else {
                    if (cardDataBean.getAnswer().length() > 1) {
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal_square));
                    } else {
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                    }
                    holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                    holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
                }
            }
        }
        // The lambda captures the position it was bound with. oldPosition and curPosition are
        // updated before the lock check, so they change even while clickLock is true.
        holder.clOption.setOnClickListener((view) -> {
            oldPosition = curPosition;
            curPosition = position;
            if (listener != null && !clickLock) {
                listener.clickListener(oldPosition, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Full refresh, used when every row may change, for example after the answers are revealed.
     */
    public void setNewData(CardDataBean cardDataBean) {
        this.cardDataBean = cardDataBean;
        notifyDataSetChanged();
    }

    /**
     * Repaints one row only, for example after a tap on a single-answer question.
     */
    public void setNewData(CardDataBean cardDataBean,int curPosition){
        this.cardDataBean = cardDataBean;
        notifyItemChanged(curPosition);
    }

    /**
     * Repaints the previously tapped row and the newly tapped row. This matches the (old, current)
     * pair that the click handler sends to the listener.
     */
    public void setNewData(CardDataBean cardDataBean,int oldPosition,int curPosition){
        this.cardDataBean = cardDataBean;
        notifyItemChanged(oldPosition);
        notifyItemChanged(curPosition);
    }

    @Override
    public int getItemCount() {
        // The count comes from the current bean's list. A null bean or an empty list gives 0 rows.
        if (cardDataBean != null && !cardDataBean.getSelectedItems().isEmpty()){
            return cardDataBean.getSelectedItems().size();
        }else{
            return 0;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Caches the option letter view, the content view and the clickable container of one row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView selName;
        private TextView selContent;
        private ConstraintLayout clOption;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selName = itemView.findViewById(R.id.tv_sel_name);
            selContent = itemView.findViewById(R.id.tv_sel_content);
            clOption = itemView.findViewById(R.id.cl_option);
        }
    }

    /**
     * Receives (oldPosition, position) on each unlocked tap. When it is null, taps are only
     * recorded.
     */
    public void setListener(ItemOldClickListener listener) {
        this.listener = listener;
    }
}
