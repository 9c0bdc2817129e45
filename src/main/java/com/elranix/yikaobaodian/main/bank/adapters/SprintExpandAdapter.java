/*
 * Builds a three-level expandable chapter tree from ChoiceExamBean.ChildBean. Each outer group has
 * exactly one child row, a CustomExpandableListView driven by a SecondAdapter over that group's
 * children. In that nested list, second-level entries are groups and their children are leaf rows.
 * When isVip is 0 every level shows a lock or a "免费" badge, chosen by whether isAvailable equals
 * "1"; otherwise the badge is hidden. Taps on second-level groups and on leaf rows reach
 * OnRvItemClickListener with the positions at each level, and setNewData swaps the copied list and
 * the member flag, then redraws.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ChoiceExamBean;
import com.elranix.yikaobaodian.interfaces.OnRvItemClickListener;
import com.elranix.yikaobaodian.views.CustomExpandableListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SprintExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private OnRvItemClickListener onRvItemClickListener;
    /**
     * Holds its own copy of the beans, so later adds or removals on the caller's list do not
     * change the rows shown.
     */
    private List<ChoiceExamBean.ChildBean> data = new ArrayList<>();
    /**
     * Forwarded to SecondAdapter, where it only decides leaf styling: 0 hides the arrow and uses
     * the color_F9 background.
     */
    private int type = 0;
    private int isVip;//判断是否是会员

    public SprintExpandAdapter(Context mContext, List<ChoiceExamBean.ChildBean> data, int type, int isVip) {
        this.mContext = mContext;
        // Unlike setNewData, the constructor does not check for null; addAll(null) throws
        // NullPointerException.
        this.data.clear();
        this.data.addAll(data);
        this.type = type;
        this.isVip = isVip;
    }

    /**
     * A null list is ignored entirely; the member flag is then not updated either.
     */
    public void setNewData(List<ChoiceExamBean.ChildBean> data, int isVip) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            this.isVip = isVip;
            notifyDataSetChanged();
        }
    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each outer group always has exactly one child: the nested list holding that group's
        // whole subtree.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return data.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Returns the group's own bean, since the single child stands for the whole subtree rather
        // than one element of it.
        return data.get(i);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child IDs are child positions, which here are always 0.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    static class GroupViewHolder {
        TextView tv_title;
        ImageView iv_parent1;
        TextView tv_free;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder = null;

        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sprint_expand, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tv_title = view.findViewById(R.id.tv_tree_title);
            groupViewHolder.iv_parent1 = view.findViewById(R.id.iv_parent2);
            groupViewHolder.tv_free = view.findViewById(R.id.tv_free);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        groupViewHolder.tv_title.setText(data.get(i).getName());
        // b is the expanded flag: the up arrow is shown while the group is open, the down arrow
        // while it is closed.
        if (b) {
            groupViewHolder.iv_parent1.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_up));
        } else {
            groupViewHolder.iv_parent1.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_down));
        }
        groupViewHolder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Badge rule: isAvailable equal to "1" (any case) shows "免费" on the blue shape. Null,
        // empty or any other value (for example "0") shows the lock with no text.
        if (isVip == 0) {
            groupViewHolder.tv_free.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.get(i).getIsAvailable()) || !data.get(i).getIsAvailable().equalsIgnoreCase("1")) {
                groupViewHolder.tv_free.setText("");
                groupViewHolder.tv_free.setBackground(mContext.getDrawable(R.mipmap.lock));
            } else {
                groupViewHolder.tv_free.setText("免费");
                groupViewHolder.tv_free.setBackground(mContext.getDrawable(R.drawable.shape_blue_2dp));
            }

        } else {
            groupViewHolder.tv_free.setVisibility(View.GONE);

        }

        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        // A non-null recycled view here is one this method returned earlier, so the cast to
        // CustomExpandableListView holds.
        CustomExpandableListView expandableListView = (CustomExpandableListView) view;
        if (view == null) {
            expandableListView = new CustomExpandableListView(mContext);
        }
        expandableListView.setGroupIndicator(null);
        expandableListView.setDividerHeight(1);

        List<ChoiceExamBean.ChildBean> childBeans = data.get(i).getChilds();
        // A new SecondAdapter is built on every call, receiving the outer index i so its callbacks
        // can report which top group they belong to.
        SecondAdapter secondAdapter = new SecondAdapter(i, mContext, childBeans, type, isVip, onRvItemClickListener);
        expandableListView.setAdapter(secondAdapter);
        // The anonymous listener needs an effectively final reference to the list.
        final CustomExpandableListView finalExpandableListView = expandableListView;
        // Consumes every second-level group tap by returning true, so the list never expands by
        // itself. A closed group is handed to OnItemClick with the outer index, group position and
        // list, and opening it is left to that handler. An open group is collapsed directly, and
        // with no listener set nothing changes.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Log.e("====", "getChildView: 列表点击");
                if (onRvItemClickListener != null) {
                    if (!finalExpandableListView.isGroupExpanded(groupPosition)) {
                        onRvItemClickListener.OnItemClick(i, groupPosition, finalExpandableListView);
                    } else {
                        finalExpandableListView.collapseGroup(groupPosition);
                    }
                }
                SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
                return true;
            }
        });

        return expandableListView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * View holder for second-level group rows, which reuse the item_sprint_expand layout.
     */
    static class GroupViewHolder2 {
        TextView tv_title, tv_free;
        ImageView iv_parent2;
    }

    /**
     * View holder for leaf rows; it adds ll_layout, the row's tap target.
     */
    static class GroupViewHolder3 {
        TextView tv_title, tv_free;
        ImageView iv_parent2;
        LinearLayout ll_layout;
    }

    static class SecondAdapter extends BaseExpandableListAdapter {
        /**
         * Index of the outer group this nested list belongs to; it is reported first in every
         * click callback.
         */
        private int currentParenter;
        private Context mContext;
        private int type;
        private int isVip;
        private List<ChoiceExamBean.ChildBean> data = new ArrayList<>();
        private OnRvItemClickListener onRvItemClickListener;

        private SecondAdapter(int currentParenter, Context mContext, List<ChoiceExamBean.ChildBean> data, int type, int isVip, OnRvItemClickListener onRvItemClickListener) {
            this.mContext = mContext;
            this.currentParenter = currentParenter;
            this.data.clear();
            // Copies the entries; a null list throws NullPointerException here.
            this.data.addAll(data);
            this.onRvItemClickListener = onRvItemClickListener;
            this.type = type;
            this.isVip = isVip;
        }

        @Override
        public int getGroupCount() {
            return data.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // Every second-level entry must have a non-null childs list, or this count throws
            // NullPointerException.
            return data.get(i).getChilds().size();
        }

        @Override
        public Object getGroup(int i) {
            return data.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return data.get(i).getChilds().get(i1);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            GroupViewHolder2 view_holder2;
            if (view == null) {
                view_holder2 = new GroupViewHolder2();
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sprint_expand, viewGroup, false);
                view_holder2.tv_title = view.findViewById(R.id.tv_tree_title);
                view_holder2.tv_free = view.findViewById(R.id.tv_free);
                view_holder2.iv_parent2 = view.findViewById(R.id.iv_parent2);
                view.setTag(view_holder2);
            } else {
                view_holder2 = (GroupViewHolder2) view.getTag();
            }

            view_holder2.tv_title.setText(data.get(i).getName());
            // Normal weight here versus bold at the top level visually separates the two levels.
            view_holder2.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Second-level rows use the smaller _2 arrow drawables for open and closed states.
            if (b) {
                view_holder2.iv_parent2.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_up_2));
            } else {
                view_holder2.iv_parent2.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_down_2));
            }
            if (isVip == 0) {
                view_holder2.tv_free.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(data.get(i).getIsAvailable()) || !data.get(i).getIsAvailable().equalsIgnoreCase("1")) {
                    view_holder2.tv_free.setText("");
                    view_holder2.tv_free.setBackground(mContext.getDrawable(R.mipmap.lock));
                } else {
                    view_holder2.tv_free.setText("免费");
                    view_holder2.tv_free.setBackground(mContext.getDrawable(R.drawable.shape_blue_2dp));
                }

            } else {
                view_holder2.tv_free.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            GroupViewHolder3 view_holder3;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sprint_expand, viewGroup, false);
                view_holder3 = new GroupViewHolder3();
                view_holder3.tv_title = view.findViewById(R.id.tv_tree_title);
                view_holder3.tv_free = view.findViewById(R.id.tv_free);
                view_holder3.ll_layout = view.findViewById(R.id.ll_layout);
                view_holder3.iv_parent2 = view.findViewById(R.id.iv_parent2);
                view.setTag(view_holder3);
            } else {
                view_holder3 = (GroupViewHolder3) view.getTag();
            }

            // The leaf bean is looked up through the second-level entry at i, then the child
            // position i1.
            ChoiceExamBean.ChildBean curDate = data.get(i).getChilds().get(i1);
            view_holder3.tv_title.setText(curDate.getName());
            String pName = data.get(i).getName();
            // The listener is replaced on every bind so it captures the current positions, the
            // second-level name and the leaf bean of this row.
            view_holder3.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRvItemClickListener != null) {
                        onRvItemClickListener.OnOptionViewClick(currentParenter, i, i1, v, pName, curDate);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //isVip 为 0 表示非会员
            if (isVip == 0) {
                view_holder3.tv_free.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(curDate.getIsAvailable()) || !curDate.getIsAvailable().equalsIgnoreCase("1")) {
                    view_holder3.tv_free.setText("");
                    view_holder3.tv_free.setBackground(mContext.getDrawable(R.mipmap.lock));
                } else {
                    view_holder3.tv_free.setText("免费");
                    view_holder3.tv_free.setBackground(mContext.getDrawable(R.drawable.shape_blue_2dp));
                }

            } else {
                view_holder3.tv_free.setVisibility(View.GONE);
            }
            // type 0 hides the arrow but keeps its space (INVISIBLE) and tints the row with
            // color_F9. Any other type shows a fixed down arrow on a white background, since leaf
            // rows never expand.
            if (type == 0) {
                view_holder3.iv_parent2.setVisibility(View.INVISIBLE);
                view_holder3.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_F9));
            } else {
                view_holder3.iv_parent2.setVisibility(View.VISIBLE);
                view_holder3.iv_parent2.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_down_2));
                view_holder3.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
            }
            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }

        /**
         * Reports a tap on a leaf row as an option click: outer group, second-level and leaf
         * positions, the second-level name and the leaf bean.
         */
        void onChildViewClick(int groupPosition, int childPosition, String title, ChoiceExamBean.ChildBean bean, View view) {
            // Reports the same OnOptionViewClick callback as the leaf-row listener, with the outer
            // index taken from currentParenter.
            if (onRvItemClickListener != null) {
                onRvItemClickListener.OnOptionViewClick(currentParenter, groupPosition, childPosition, view, title, bean);
            }
            // Click tracking runs whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
