/*
 * Renders the answer options of one question card as rows in a vlayout section and colours each
 * row from the card's answer, user answer and isRight flag. Outside exercise mode only the correct
 * options are marked. In exercise mode, an answer string longer than one character selects square
 * multi-answer styling, and anything shorter selects round single-answer styling. A row click
 * moves the last clicked index into oldPosition and reports the old and new indices to the
 * listener. The setNewData overloads swap in a card bean and rebind only the rows that need it.
 */
package com.elranix.yikaobaodian.answercard.adapters;

import android.content.Context;
import android.text.TextUtils;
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

/**
 * 选项
 */
public class QuestionOptionAdapter extends DelegateAdapter.Adapter<QuestionOptionAdapter.ViewHolder> {

    private String TAG = "题卡";
    private CardDataBean cardDataBean;
    private Context context;
    private LayoutHelper layoutHelper;
    private List<SelectedItems> selectedItems;
    /**
     * Indices of the previously and most recently clicked rows. Both start at -1, so the first
     * click reports -1 as the old index, and no setNewData overload resets them.
     */
    private int oldPosition = -1, curPosition = -1;
    private String appEName;
    private boolean isExercise;//是否是练习页面
    private ItemOldClickListener listener;

    /**
     * Keeps the card bean and its option list; the context is only captured later, in
     * onCreateViewHolder.
     */
    public QuestionOptionAdapter(LayoutHelper layoutHelper, String appEName, CardDataBean cardDataBean, boolean isExercise) {
        this.layoutHelper = layoutHelper;
        this.appEName = appEName;
        this.cardDataBean = cardDataBean;
        // Option rows are read from this list, which setNewData replaces with the new bean's
        // list.
        this.selectedItems = cardDataBean.getSelectedItems();
        this.isExercise = isExercise;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured here because onBindViewHolder needs it for colours and
        // drawables, and binding only runs on holders created by this method.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_question_option, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Shows the option's label (the item name, such as A), which the branches below compare
        // against the answer strings.
        holder.selName.setText(selectedItems.get(position).getItemName());

        // Clears text left from a recycled holder before strImage renders the option content into
        // this view using appEName.
        holder.selContent.setText("");
        // The row's selected state mirrors the item's isSelect flag and decides which colouring
        // branch applies below.
        holder.clOption.setSelected(selectedItems.get(position).isSelect());
        StrUtils strUtils = new StrUtils();
        //设置选项内容
        strUtils.strImage(context, selectedItems.get(position).getContent(), appEName, holder.selContent);
        if (isExercise) {
            // The length of the correct answer picks the style: answer "AC" has length 2 and takes
            // the square multi-answer branch, while "B" or an empty string takes the round
            // single-answer branch. The answer must be non-null here.
            int answer = cardDataBean.getAnswer().length();
            if (answer > 1) {
                // A non-null newSelAnswer marks a multi-answer choice still in progress: selected
                // options named in it get the pending square style and unselected ones the normal
                // style, with no right or wrong colouring yet.
                if (cardDataBean.getNewSelAnswer() != null) {
                    if (holder.clOption.isSelected()) {
                        if (cardDataBean.getNewSelAnswer().contains(selectedItems.get(position).getItemName())) {
                            holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_pre_square));
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
                        }
                    } else {
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal_square));
                        holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
                    }

                } else {
                    // With no pending selection the card is judged: isRight 0 paints selected
                    // options as right, while isRight 1 paints those in the answer as right and
                    // those only in the user answer as wrong.
                    if (holder.clOption.isSelected()) {
                        //0正确选中1错误选中
                        if (cardDataBean.getIsRight() == 0) {//0正确选中
                            holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_right_square));
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                        } else if (cardDataBean.getIsRight() == 1) {//错误
                            // For answer "AC" and user answer "AB", selected A and C turn right
                            // and selected B turns wrong. The answer check runs first, so a chosen
                            // correct option never shows as wrong.
                            if (cardDataBean.getAnswer().contains(selectedItems.get(position).getItemName())) {
                                //设置正确答案
                                holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                                holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_right_square));
                                holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                            } else if (cardDataBean.getUserAnswer().contains(selectedItems.get(position).getItemName())) {
                                //设置选中错误答案
                                holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                                holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_error_square));
                                holder.selContent.setTextColor(context.getResources().getColor(R.color.color_FF7));
                            }
                        }
                    } else {
                        // On the card's first pass an unselected option is drawn plain. After
                        // that, an unselected option that is part of the answer keeps a plain
                        // letter but gets the right-answer content colour, which reveals missed
                        // answers.
                        if (cardDataBean.isFirst()) {
                            //重置选项
                            holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal_square));
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
                        } else {
                            // Reads the label back from the view, which holds the item name set at
                            // the top of this method.
                            if (cardDataBean.getAnswer().contains(holder.selName.getText().toString().trim())) {
                                holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                            } else {
                                holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
                            }

                            //重置选项
                            holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                            holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal_square));
                        }
                    }
                }

            } else {
                // Single-answer branch: a selected option shows right or wrong from isRight alone,
                // using the round drawables.
                if (holder.clOption.isSelected()) {
                    //0正确选中1错误选中
                    if (cardDataBean.getIsRight() == 0) {//0正确选中
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_right));
                        holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                    } else if (cardDataBean.getIsRight() == 1) {//错误
                        //设置选中错误答案
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_error));
                        holder.selContent.setTextColor(context.getResources().getColor(R.color.color_FF7));
                    }
                } else {
                    if (cardDataBean.isFirst()) {
                        //重置选项
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                        //设置选项内容颜色
                        if (!TextUtils.isEmpty(cardDataBean.getUserAnswer()) && cardDataBean.getAnswer().equalsIgnoreCase(holder.selName.getText().toString().trim())) {
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                        } else {
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
                        }
                    } else {
                        // After the first pass the correct option's content is tinted whether or
                        // not a user answer exists.
                        if (cardDataBean.getAnswer().equalsIgnoreCase(holder.selName.getText().toString().trim())) {
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
                        } else {
                            holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
                        }

                        //重置选项
                        holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                        holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                    }
                }
            }
        } else {
            // Outside exercise mode no user input is shown: every option contained in the answer
            // string is marked right, for example both A and D for answer "AD".
            if (cardDataBean.getAnswer().contains(selectedItems.get(position).getItemName())) {
                //设置正确答案
                holder.selName.setTextColor(context.getResources().getColor(R.color.color_white));
                holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_right));
                holder.selContent.setTextColor(context.getResources().getColor(R.color.color_5FC));
            } else {
                holder.selName.setTextColor(context.getResources().getColor(R.color.color_55B));
                holder.selName.setBackground(context.getResources().getDrawable(R.drawable.shape_option_normal));
                holder.selContent.setTextColor(context.getResources().getColor(R.color.color_black));
            }

        }

        // The lambda captures the position from this bind; a row rebound after a data change gets
        // a new listener carrying its current position.
        holder.clOption.setOnClickListener(v -> {
            // Shifting curPosition into oldPosition lets the listener clear the previous choice
            // and mark the new one. For example, clicking row 2 after row 0 reports (0, 2).
            oldPosition = curPosition;
            curPosition = position;
            if (listener != null) {
                //选项角标 旧 新
                listener.clickListener(oldPosition, position);
            }
            // Reports the click to the analytics SDK's automatic click tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Holds the option's label view, its content view and the container whose selected state
     * drives the styling.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView selName, selContent;
        private ConstraintLayout clOption;

        public ViewHolder(View itemView) {
            super(itemView);
            selName = itemView.findViewById(R.id.tv_sel_name);
            selContent = itemView.findViewById(R.id.tv_sel_content);
            clOption = itemView.findViewById(R.id.cl_option);

        }
    }


    /**
     * Swaps in the card bean and rebinds two rows, such as the previously and newly chosen option,
     * leaving the other rows as they are.
     */
    public void setNewData(CardDataBean oldCardDataBean, int oldIndex, int newIndex) {
        this.cardDataBean = oldCardDataBean;
        this.selectedItems = oldCardDataBean.getSelectedItems();

        notifyItemChanged(oldIndex);
        notifyItemChanged(newIndex);
    }

    /**
     * Swaps in the bean and rebinds a single row, for example one option that was toggled.
     */
    public void setNewData(CardDataBean newDataBean, int oldIndex) {
        this.cardDataBean = newDataBean;
        this.selectedItems = newDataBean.getSelectedItems();

        notifyItemChanged(oldIndex);
    }

    /**
     * Swaps in the bean and rebinds every row, which covers a change in the option count or in
     * state that affects all rows.
     */
    public void setNewData(CardDataBean newDataBean) {
        this.cardDataBean = newDataBean;
        this.selectedItems = newDataBean.getSelectedItems();
        notifyDataSetChanged();
    }

    /**
     * The mode changes the styling of all rows, so every row is rebound.
     */
    public void setExercise(boolean exercise) {
        isExercise = exercise;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts from the bean's own option list; a null bean or an empty list gives zero rows.
        return cardDataBean == null || cardDataBean.getSelectedItems().isEmpty() ? 0 : cardDataBean.getSelectedItems().size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        // Returns the helper given at construction, which DelegateAdapter uses to lay out this
        // section.
        return layoutHelper;
    }

    public void setListener(ItemOldClickListener listener) {
        this.listener = listener;
    }
}
