/*
 * Shows one introduction card with two tabs chosen by a radio group: the exam tab renders the
 * knowledge-point text of the current entry, and the teacher tab lists teachers in a nested
 * vertical list. Each bind resets the card to the exam tab, and each tab switch reconfigures the
 * same holder views in place, showing either the content or that tab's empty-state layout. The
 * context is captured in onCreateViewHolder and used by both tab methods. setNewData swaps the
 * entry and rebinds the single item, which also returns the user to the exam tab.
 */
package com.elranix.yikaobaodian.main.course.videoplayexam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.TeacherBean;
import com.elranix.yikaobaodian.main.course.videoplay.adapters.TeacherListAdapter;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.StrUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class IntroduceAdapter extends DelegateAdapter.Adapter<IntroduceAdapter.ViewHolder> {

    // 布局管理器，控制布局显示（瀑布流/线性/网格）
    private LayoutHelper layoutHelper;
    /**
     * Set in onCreateViewHolder and read by initTest and initTeacher, so it is only valid once a
     * holder has been created.
     */
    private Context mContext;

    private TeacherListAdapter teacherListAdapter;
    /**
     * The entry whose knowledge text the exam tab renders; replaced by setNewData, while the
     * teacher list is fixed at construction.
     */
    private ExamVideoListBean.ChildsBean.NamesBean data;
    private List<TeacherBean.TeacherListBean> teacherList;

    public IntroduceAdapter(LayoutHelper layoutHelper, ExamVideoListBean.ChildsBean.NamesBean data,
                            List<TeacherBean.TeacherListBean> teacherList) {
        this.layoutHelper = layoutHelper;
        this.data = data;
        this.teacherList = teacherList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_introduce, parent ,   false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every bind starts on the exam tab, so a setNewData refresh also drops any teacher-tab
        // selection.
        holder.rb_exam.setChecked(true);
        holder.rb_teacher.setChecked(false);
        // The exam content is drawn directly here, so the default tab is filled without relying on
        // the check-change callback below.
        initTest(holder);
        // The listener is installed on every bind and replaces any earlier one on a reused holder;
        // other checked ids do nothing but are still tracked.
        holder.rg_title.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_exam:
                    initTest(holder);
                    break;
                case R.id.rb_teacher:
                    initTeacher(holder);
                    break;
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
    }

    private void initTest(ViewHolder holder) {
        // Reads the stored login record under the "userInfo" key; its app name is passed on to the
        // text renderer below.
        LoginBean loginBean = SPUtils.getInstance().getData(mContext,
                "userInfo", LoginBean.class);

        // The larger text size, 17 against 14, marks the active tab; initTeacher swaps the two
        // sizes.
        holder.rb_exam.setTextSize(17);
        holder.rb_teacher.setTextSize(14);
        holder.rv_introduce.setVisibility(View.GONE);
        // Both null and empty knowledge text count as missing and show the no-exam placeholder
        // instead of the text view.
        if (!TextUtils.isEmpty(data.getKnowledgeText())){
            holder.tv_detail_point.setVisibility(View.VISIBLE);
            holder.ll_no_test.setVisibility(View.GONE);
            // The old text is cleared before strImage fills the view from the knowledge text, so
            // content from an earlier entry is not left behind.
            holder.tv_detail_point.setText("");
            StrUtils strUtils = new StrUtils();
            strUtils.strImage(mContext, data.getKnowledgeText(), loginBean.getAppEName(), holder.tv_detail_point);
        }else {
            holder.ll_no_test.setVisibility(View.VISIBLE);
            holder.tv_detail_point.setVisibility(View.GONE);
        }
        // The teacher empty state is hidden here as well, so it cannot stay visible after
        // switching back from the teacher tab.
        holder.ll_no_teacher.setVisibility(View.GONE);
    }

    private void initTeacher(ViewHolder holder) {
        holder.rb_exam.setTextSize(14);
        holder.rb_teacher.setTextSize(17);
        holder.tv_detail_point.setVisibility(View.GONE);
        holder.ll_no_test.setVisibility(View.GONE);

        // A new nested adapter is built on each switch to this tab, and it receives the current
        // list size along with the list.
        teacherListAdapter = new TeacherListAdapter(teacherList.size(), teacherList);
        holder.rv_introduce.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rv_introduce.setAdapter(teacherListAdapter);
        // For an empty teacher list, the nested list is still attached but hidden, and the
        // no-teacher layout is shown instead.
        if (teacherList.size() != 0){
            holder.rv_introduce.setVisibility(View.VISIBLE);
            holder.ll_no_teacher.setVisibility(View.GONE);
        }else {
            holder.ll_no_teacher.setVisibility(View.VISIBLE);
            holder.rv_introduce.setVisibility(View.GONE);
        }
    }

    public void setNewData(ExamVideoListBean.ChildsBean.NamesBean data){
        this.data = data;
        // Index 0 is the only item, because getItemCount always returns 1.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        // 控件
        RadioButton rb_exam;
        RadioButton rb_teacher;
        TextView tv_detail_point;
        RecyclerView rv_introduce;
        RadioGroup rg_title;
        LinearLayout ll_no_test;
        LinearLayout ll_no_teacher;

        public ViewHolder(View itemView) {
            super(itemView);
            rb_exam = itemView.findViewById(R.id.rb_exam);
            rb_teacher = itemView.findViewById(R.id.rb_teacher);
            tv_detail_point = itemView.findViewById(R.id.tv_detail_point);
            rv_introduce = itemView.findViewById(R.id.rv_introduce);
            rg_title = itemView.findViewById(R.id.rg_title);
            ll_no_test = itemView.findViewById(R.id.ll_no_test);
            ll_no_teacher = itemView.findViewById(R.id.ll_no_teacher);
        }
    }
}
