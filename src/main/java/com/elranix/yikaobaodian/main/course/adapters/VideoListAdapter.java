/*
 * Backs an ExpandableListView of course video chapters, where each group is a ChildsBean chapter
 * and its children are the NamesBean videos from getNames(). Group rows show the chapter name with
 * an expanded or collapsed icon, and a divider only while expanded. Child rows show the video
 * summary, a playback progress label and a coloured frequency tag. Both row kinds reuse
 * convertView through GroupHolder and ChildHolder tags, so findViewById runs only on first
 * inflation. Taps on a child's cl_parent area reach an optional ExpItemListener with group and
 * child positions.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 视频列表
 */
public class VideoListAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    private List<ExamVideoListBean.ChildsBean> groupLists;
    private Context context;
    private ExpItemListener listener;
    /**
     * When 1, getChildView never shows the highlighted now-playing state, even for a selected
     * video.
     */
    private int type;

    public VideoListAdapter(Context context, List<ExamVideoListBean.ChildsBean> groupLists,int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groupLists = groupLists;
        this.type = type;
    }

    // 得到父项的数量
    @Override
    public int getGroupCount() {
        // A null list counts as no groups; the child and view methods do not repeat this check and
        // are only asked for existing groups.
        return groupLists == null ? 0 : groupLists.size();
    }

    // 得到子项的数量
    @Override
    public int getChildrenCount(int groupPosition) {
        return groupLists.get(groupPosition).getNames().size();
    }

    // 得到父项所包含的数据
    @Override
    public Object getGroup(int groupPosition) {
        return groupLists == null ? null : groupLists.get(groupPosition);
    }

    // 得到子项包含的数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupLists.get(groupPosition).getNames().get(childPosition);
    }

    // 得到父项的id
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // 得到子项的id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, since each group's first child is 0; they are only
        // unique within one group.
        return childPosition;
    }

    // 获取父项中的视图
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        ExamVideoListBean.ChildsBean item = groupLists.get(groupPosition);
        // On first use of a row, inflate it and cache its views in a GroupHolder tag; recycled
        // rows take the holder from the tag instead.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_expandable_group_video_list, null);

            groupHolder = new GroupHolder();
            groupHolder.groupImg = convertView.findViewById(R.id.iv_show);
            groupHolder.groupName = convertView.findViewById(R.id.tv_video_name);
            groupHolder.upImg = convertView.findViewById(R.id.iv_up);
            groupHolder.groupLine = convertView.findViewById(R.id.v_line);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        groupHolder.groupName.setText(item.getChapterName());
        // Expanded groups show the zhankai icon and the v_line divider, while collapsed ones show
        // shouqi_1 and remove the divider from layout with GONE.
        if (isExpanded) {
            groupHolder.groupImg.setImageResource(R.mipmap.zhankai);
            groupHolder.groupLine.setVisibility(View.VISIBLE);
        } else {
            groupHolder.groupImg.setImageResource(R.mipmap.shouqi_1);
            groupHolder.groupLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    // 获取子项中的视图
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        // Index of the last child; with 3 videos length is 2, so children 0 and 1 show the divider
        // and child 2 hides it.
        int length = groupLists.get(groupPosition).getNames().size() - 1;
        ExamVideoListBean.ChildsBean.NamesBean item = groupLists.get(groupPosition).getNames().get(childPosition);
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.item_expandable_child_video_list, null);

            holder.childLine = convertView.findViewById(R.id.v_line);
            holder.childName = convertView.findViewById(R.id.tv_video_name);
            holder.videoHz = convertView.findViewById(R.id.tv_video_hz);
            holder.videoProgress = convertView.findViewById(R.id.tv_video_progress);
            holder.childItem = convertView.findViewById(R.id.cl_parent);
            holder.upImg = convertView.findViewById(R.id.iv_up);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        if (childPosition < length) {
            holder.childLine.setVisibility(View.VISIBLE);
        } else {
            holder.childLine.setVisibility(View.GONE);
        }

        /*
           设置名称
         */
        holder.childName.setText(item.getSummary());

        /*
           设置播放进度
         */
        //设置观看进度(type=1时不显示正在播放状态)
        if (type==1 || !item.isSelected()) {
            // Grey styling applies to every row when type is 1, and otherwise only to rows that
            // are not the selected video.
            holder.childName.setTextColor(context.getResources().getColor(R.color.color_757));
            holder.videoProgress.setTextColor(context.getResources().getColor(R.color.color_757));
            // Percent 100 reads 已播完, a value such as 40 reads 已播 40%, and 0 or less hides the
            // label with INVISIBLE, which keeps its space in the row.
            if (item.getPercent() > 0) {
                holder.videoProgress.setVisibility(View.VISIBLE);
                if (item.getPercent() == 100) {
                    holder.videoProgress.setText("已播完");
                } else {
                    holder.videoProgress.setText("已播 " + item.getPercent() + "%");
                }
            } else {
                holder.videoProgress.setVisibility(View.INVISIBLE);
            }
        } else {
            // A selected video outside type 1 gets the color_5BB highlight and the fixed label
            // 正在播放, whatever its percent.
            holder.childName.setTextColor(context.getResources().getColor(R.color.color_5BB));
            holder.videoProgress.setTextColor(context.getResources().getColor(R.color.color_5BB));
            holder.videoProgress.setText("正在播放");
            holder.videoProgress.setVisibility(View.VISIBLE);
        }

        /*
           设置频率
         */
        if (item.getIsKey() != 0) {
            // isKey picks the tag: 1 gives 了解 with color_579, 3 gives 掌握 with color_F1B, and any
            // other non-zero value such as 2 gives 高频 with color_F57.
            holder.videoHz.setVisibility(View.VISIBLE);
            holder.videoHz.setText(item.getIsKey() == 1 ? "了解" : item.getIsKey() == 3 ? "掌握" : "高频");
            holder.videoHz.setTextColor(context.getResources().getColor(item.getIsKey() == 1 ? R.color.color_579 : item.getIsKey() == 3 ? R.color.color_F1B : R.color.color_F57));
        } else {
            holder.videoHz.setVisibility(View.GONE);
        }

        //背景颜色
        Drawable drawable = holder.videoHz.getBackground().mutate();
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // rows sharing the same background resource. The tint follows the same 1, 3, other split
        // as the text and is applied even when the tag is hidden.
        DrawableCompat.setTint(drawable, context.getResources().getColor(item.getIsKey() == 1 ? R.color.color_A579 : item.getIsKey() == 3 ? R.color.color_AF1B : R.color.color_AF57));
        holder.videoHz.setBackground(drawable);

        // A fresh listener is set on every bind so that a recycled row reports the positions of
        // the child it now shows.
        holder.childItem.setOnClickListener(v -> {
            if (listener != null) {
                listener.expItemListener(v, groupPosition, childPosition);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are positions rather than data keys, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes the list treat children as not selectable, so child taps are
        // handled by the cl_parent listener set in getChildView rather than by the list's own
        // child click handling.
        return false;
    }

    /**
     * 子项的点击事件接口
     */
    public interface ExpItemListener {
        /**
         * Receives the tapped view and the group and child positions captured when the row was
         * bound.
         */
        void expItemListener(View v, int groupPosition, int childPosition);
    }

    public void setListener(ExpItemListener listener) {
        this.listener = listener;
    }

    /**
     * 父布局中控件
     */
    static class GroupHolder {
        ImageView groupImg, upImg;
        TextView groupName;
        View groupLine;

    }

    /**
     * 子布局中控件
     */
    static class ChildHolder {
        View childLine;
        TextView childName;
        TextView videoHz;
        TextView videoProgress;
        ConstraintLayout childItem;
        ImageView upImg;
    }

}
