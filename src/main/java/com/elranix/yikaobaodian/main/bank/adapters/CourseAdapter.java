/*
 * Binds one list of CourseBean rows for a vlayout DelegateAdapter, each row showing a course name,
 * an optional viewer count, a teacher image and either a play icon or an expiry label.
 * onBindViewHolder reads the row from the shared list and uses the row's ename to pick the
 * matching purchase entry in the ModuleInfoXBean, which decides whether the expiry label shows.
 * Clicks on a row go to the listener set through setOnItemClickListener. That listener is read at
 * click time, so it can be set before or after binding. The list and item count are kept exactly
 * as the caller passes them.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class CourseAdapter extends DelegateAdapter.Adapter<CourseAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    /**
     * Number of rows reported by getItemCount. onBindViewHolder indexes mList with every position
     * below it, so a value larger than mList.size() makes binding throw IndexOutOfBoundsException.
     */
    private int count;
    /**
     * Held by reference. CourseOutAdapter passes in the same group list it edits, so the rows
     * shown are that list as it stands when this adapter binds.
     */
    private List<CourseBean> mList;
    /**
     * Used only for Glide loads and clears, so image requests are scoped to this context's
     * lifecycle.
     */
    private Context mContext;
    /**
     * Purchase info per module, read for every listed ename except mfkc. It must be non-null
     * whenever such a row is bound.
     */
    private ModuleInfoXBean moduleInfoX;

    public CourseAdapter(LayoutHelper layoutHelper, int count, List<CourseBean> list, Context context, ModuleInfoXBean moduleInfoX) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.mList = list;
        this.mContext = context;
        this.moduleInfoX = moduleInfoX;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so the enclosing DelegateAdapter lays these
        // rows out however the caller chose.
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the root layout params of item_recycler_bank_course are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_bank_course, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Bean captured once at bind time and reused by the click handler below, so a click
        // reports the bean that was bound at this position.
        CourseBean courseBean = mList.get(position);
        holder.tv_name.setText(mList.get(position).getGnd_name());
        // The count is a string: null or "0" (any case) hides the label, while "12" shows as
        // "12人观看". Both branches set visibility, so a holder reused from another row never keeps a
        // stale state.
        if (mList.get(position).getCount() != null && !mList.get(position).getCount().equalsIgnoreCase("0")) {
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(mList.get(position).getCount() + "人观看");
        } else {
            holder.tv_count.setVisibility(View.GONE);
        }
        // teacherImg is an int resource id, with 0 meaning no image; CourseOutAdapter fills it
        // with a mipmap id for the row it adds.
        if (mList.get(position).getTeacherImg() != 0) {
            Glide.with(mContext).load(mList.get(position).getTeacherImg()).into(holder.iv_type);
        } else {
            // Clearing cancels any Glide request still pending from the row this holder showed
            // before, so a late load cannot fill this row. The drawable is then nulled to drop the
            // old image.
            Glide.with(mContext).clear(holder.iv_type);
            holder.iv_type.setImageDrawable(null);
        }
        // Reset for reused holders, because only a VIP row with an end time hides the play icon
        // and nothing else turns it back on.
        holder.iv_play.setVisibility(View.VISIBLE);
        // A null ename throws NullPointerException here, as a Java switch on String does. Each
        // listed case runs the same steps against its own module entry. If the entry exists and
        // getIsVip() is true, the expiry label is shown. Then an empty or null end time logs an
        // error, hides the label and leaves the switch with the play icon still visible. Otherwise
        // the label shows the end time and the play icon is hidden. A missing or non-VIP entry
        // just hides the label.
        switch (courseBean.getEname()) {
            case "SpeakPoint":
                // Example: a VIP SpeakPoint entry with a non-empty end time yields a label of the
                // form yyyy.MM.dd followed by 到期, and the play icon is hidden.
                if (moduleInfoX.getSpeakPoint() != null && moduleInfoX.getSpeakPoint().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getSpeakPoint().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getSpeakPoint().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        // This break exits the whole switch, not only the if, so the date
                        // formatting below is skipped for this row.
                        break;
                    }
                    // The stored end time goes through Utils.formatToBJDate first, then
                    // Utils.getNowDateShort renders the result with the yyyy.MM.dd pattern.
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getSpeakPoint().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            // SpeakError and zxzl rows both read the SpeakError entry, so one purchase governs the
            // label on both kinds of row.
            case "SpeakError":
            case "zxzl":
                if (moduleInfoX.getSpeakError() != null && moduleInfoX.getSpeakError().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getSpeakError().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getSpeakError().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getSpeakError().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "SprintPackage":
                if (moduleInfoX.getSprintPackage() != null && moduleInfoX.getSprintPackage().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getSprintPackage().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getSprintPackage().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getSprintPackage().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "zdaljjk":
                if (moduleInfoX.getZdaljjk() != null && moduleInfoX.getZdaljjk().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getZdaljjk().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getZdaljjk().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getZdaljjk().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "msqtfdk":
                if (moduleInfoX.getMsqtfdk() != null && moduleInfoX.getMsqtfdk().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getMsqtfdk().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getMsqtfdk().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getMsqtfdk().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "BetExam":
                if (moduleInfoX.getBetExam() != null && moduleInfoX.getBetExam().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getBetExam().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getBetExam().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getBetExam().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            // CourseOutAdapter inserts a row with this ename when its hasBetExamVideo flag is set,
            // so that added row's label comes from the BetExamVideo entry.
            case "BetExamVideo":
                //临考点题课
                if (moduleInfoX.getBetExamVideo() != null && moduleInfoX.getBetExamVideo().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getBetExamVideo().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getBetExamVideo().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getBetExamVideo().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "gpkdcck":
                if (moduleInfoX.getGpkdcck() != null && moduleInfoX.getGpkdcck().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getGpkdcck().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getGpkdcck().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getGpkdcck().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            // YMLJPTest and YMLJPVideo rows both read the YMLJPTest entry. CourseOutAdapter drops
            // YMLJPTest rows from a group whenever any group holds a YMLJPVideo ename, which
            // leaves the video row to carry this label.
            case "YMLJPTest":
            case "YMLJPVideo":
                if (moduleInfoX.getYMLJPTest() != null && moduleInfoX.getYMLJPTest().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getYMLJPTest().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getYMLJPTest().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getYMLJPTest().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "DoubleTeacher":
                if (moduleInfoX.getDoubleTeacher() != null && moduleInfoX.getDoubleTeacher().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getDoubleTeacher().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getDoubleTeacher().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getDoubleTeacher().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "ReviewReply":
                if (moduleInfoX.getReviewReply() != null && moduleInfoX.getReviewReply().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getReviewReply().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getReviewReply().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getReviewReply().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "SprintOldExam":
                if (moduleInfoX.getSprintOldExam() != null && moduleInfoX.getSprintOldExam().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getSprintOldExam().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getSprintOldExam().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getSprintOldExam().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "EmockExamVideo":
                if (moduleInfoX.getEmockExamVideo() != null && moduleInfoX.getEmockExamVideo().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getEmockExamVideo().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getEmockExamVideo().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getEmockExamVideo().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "BexamCenterVideo":
                if (moduleInfoX.getBexamCenterVideo() != null && moduleInfoX.getBexamCenterVideo().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getBexamCenterVideo().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getBexamCenterVideo().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getBexamCenterVideo().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            case "CompskillVideo":
                if (moduleInfoX.getCompskillVideo() != null && moduleInfoX.getCompskillVideo().getIsVip()) {
                    holder.tv_expire_time.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(moduleInfoX.getCompskillVideo().getEndTime())) {
                        Log.e("CourseAdapter", "moduleInfoX.getBexamCenterVideo().getEndTime() == null");
                        holder.tv_expire_time.setVisibility(View.GONE);
                        break;
                    }
                    String endTimeStr = Utils.getNowDateShort(Utils.formatToBJDate(moduleInfoX.getCompskillVideo().getEndTime()), "yyyy.MM.dd");
                    holder.tv_expire_time.setText(endTimeStr + "到期");
                    holder.iv_play.setVisibility(View.GONE);
                } else {
                    holder.tv_expire_time.setVisibility(View.GONE);
                }
                break;
            // mfkc rows always hide the expiry label and never read moduleInfoX, so they bind even
            // when it is null.
            case "mfkc":
                holder.tv_expire_time.setVisibility(View.GONE);
                break;
            // Any other ename gets no expiry handling; only the play-icon reset above applies to
            // it.
            default:
                break;
        }
        //绑定单点点击事件
        holder.cl_point.setOnClickListener(view -> {
            // mListener is read when the click happens, so a listener set after binding still
            // receives it. The position passed is the one captured when this row was bound.
            if (mListener != null) {
                mListener.onItemClick(view, position, courseBean);
            }
            // Reports the click to the Sensors Data SDK after the listener runs, whether or not a
            // listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // Returns the constructor's count rather than mList.size(), so only the first count
        // entries of the list are shown.
        return count;
    }

    /**
     * Holds the views of item_recycler_bank_course, looked up once when the view is created so
     * each bind does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_type, iv_play;
        private TextView tv_name;
        private TextView tv_count, tv_expire_time;
        /**
         * Row container that receives the click handler set in onBindViewHolder.
         */
        private ConstraintLayout cl_point;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            iv_play = itemView.findViewById(R.id.iv_play);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_expire_time = itemView.findViewById(R.id.tv_expire_time);
            cl_point = itemView.findViewById(R.id.cl_point);
        }
    }

    /**
     * Item-click callback; this adapter uses it with CourseBean, and CourseOutAdapter forwards
     * these clicks to its own listener.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    /**
     * Null until setOnItemClickListener is called. Until then, clicks are still tracked but not
     * delivered.
     */
    private CourseAdapter.OnItemClickListener<CourseBean> mListener;

    public void setOnItemClickListener(CourseAdapter.OnItemClickListener<CourseBean> listener) {
        this.mListener = listener;
    }
}
