/*
 * Builds a four-level tree of ChoiceExamBean.ChildBean items out of three nested expandable lists.
 * The outer adapter shows each top item as a group whose single child row is a
 * CustomExpandableListView. That list is driven by a SecondAdapter over the item's children, and
 * SecondAdapter does the same one level down with a ThreeAdapter. ThreeAdapter shows third-level
 * items as groups and their children as tappable leaf rows. The isVip value and the click listener
 * are passed down through constructors, and inner adapters are rebuilt with the current values
 * each time a child row is bound. Every level inflates the same item_sprint_expand layout and
 * marks rows with a free or lock badge taken from getIsAvailable.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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

public class SprintExpandTwoAdapter extends BaseExpandableListAdapter {

    /**
     * The adapter keeps its own copy of the top-level items, because the constructor and
     * setNewData replace its contents rather than keeping the caller's list. Later edits to the
     * caller's list show only after another setNewData.
     */
    private List<ChoiceExamBean.ChildBean> data = new ArrayList<>();

    private Context mContext;
    /**
     * The value 0 shows the free/lock badge on group rows at every level. Leaf rows in
     * ThreeAdapter show a badge for any value other than 1, so a value of 2, for example, hides
     * group badges but keeps leaf badges.
     */
    private int isVip;

    private OnRvItemClickListener onRvItemClickListener;

    /**
     * The list must be non-null, since addAll on null throws; setNewData ignores null instead.
     */
    public SprintExpandTwoAdapter(Context context, List<ChoiceExamBean.ChildBean> data, int isVip) {
        this.mContext = context;
        this.data.clear();
        this.data.addAll(data);
        this.isVip = isVip;
    }

    /**
     * A null list leaves both the items and isVip unchanged and triggers no refresh. Otherwise
     * both are replaced together before notifyDataSetChanged redraws the groups.
     */
    public void setNewData(List<ChoiceExamBean.ChildBean> data, int isVip) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            this.isVip = isVip;
            notifyDataSetChanged();
        }
    }

    /**
     * The listener is read from this field when each child row is built and handed to a new
     * SecondAdapter, then on to each ThreeAdapter. Setting it after rows are shown therefore takes
     * effect on their next rebind.
     */
    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }


    @Override
    public int getGroupCount() {
        return data.size();
    }

    /**
     * Each top item has exactly one child: the row holding the nested second-level list built in
     * getChildView.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    /**
     * Returns the group's own item, because the single child row stands for that item's whole
     * subtree.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Packs the two positions into one long through BaseExpandableListAdapter's combined-id
     * scheme, so ids follow positions rather than item identity.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The holder is created with a freshly inflated row and stored as its tag, so recycled
        // rows skip the findViewById lookups.
        SprintExpandTwoAdapter.GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sprint_expand, parent, false);
            groupViewHolder = new SprintExpandTwoAdapter.GroupViewHolder();
            groupViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_tree_title);
            groupViewHolder.iv_parent1 = (ImageView) convertView.findViewById(R.id.iv_parent2);
            groupViewHolder.tv_free = (TextView) convertView.findViewById(R.id.tv_free);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (SprintExpandTwoAdapter.GroupViewHolder) convertView.getTag();
        }
        // Every bound property is set again on each call because convertView may have shown a
        // different group before.
        groupViewHolder.tv_title.setText(data.get(groupPosition).getName());
        // The arrow shows blue_up while the group is expanded and blue_down while it is collapsed.
        if (isExpanded) {
            groupViewHolder.iv_parent1.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_up));
        } else {
            groupViewHolder.iv_parent1.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_down));
        }
        // Bold marks top-level rows; the nested levels inflate the same layout but set NORMAL.
        groupViewHolder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Example: isVip 0 with getIsAvailable "1" in any letter case shows the text 免费 on the
        // blue shape. A null, empty or other value shows empty text over the lock image. Any isVip
        // other than 0 hides the badge entirely.
        if (isVip == 0) {
            groupViewHolder.tv_free.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.get(groupPosition).getIsAvailable()) && data.get(groupPosition).getIsAvailable().equalsIgnoreCase("1")) {
                groupViewHolder.tv_free.setText("免费");
                groupViewHolder.tv_free.setBackground(mContext.getDrawable(R.drawable.shape_blue_2dp));
            } else {
                groupViewHolder.tv_free.setText("");
                groupViewHolder.tv_free.setBackground(mContext.getDrawable(R.mipmap.lock));
            }
        } else {
            groupViewHolder.tv_free.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled child view is reused as the nested list, but a new SecondAdapter is set on
        // every call so it reflects the current items, isVip and listener.
        ExpandableListView thirdLevelListView = null;
        if (convertView == null) {
            convertView = new CustomExpandableListView(mContext);
        }
        thirdLevelListView = (ExpandableListView) convertView;
        // Drops the default expand indicator, since each row draws its own arrow image.
        thirdLevelListView.setGroupIndicator(null);
        thirdLevelListView.setDividerHeight(1);
        // The passed groupPosition becomes the SecondAdapter's currentParenter. The child list is
        // taken straight from the bean and copied by SecondAdapter's constructor.
        List<ChoiceExamBean.ChildBean> data1 = data.get(groupPosition).getChilds();
        //根据子数据去写子View内容
        SecondAdapter secondAdapter = new SecondAdapter(groupPosition,mContext, data1, isVip,onRvItemClickListener);
        thirdLevelListView.setAdapter(secondAdapter);
        return thirdLevelListView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * This holder serves top-level group rows. GroupViewHolder2 serves second- and third-level
     * group rows and GroupViewHolder3 serves leaf rows, all over the same layout.
     */
    static class GroupViewHolder {
        TextView tv_title;
        ImageView iv_parent1;
        TextView tv_free;
    }

    static class GroupViewHolder2 {
        TextView tv_title;
        ImageView iv_parent2;
        TextView tv_free;
        LinearLayout ll_layout;
    }

    static class GroupViewHolder3 {
        TextView tv_title, tv_title_small;
        ImageView iv_parent2;
        TextView tv_free;
        LinearLayout ll_layout,ll_small;
    }

    /**
     * The second level has one group per child of a top item. Each group has a single child row
     * holding a nested list driven by a ThreeAdapter over that item's own children.
     */
    static class SecondAdapter extends BaseExpandableListAdapter {
        private List<ChoiceExamBean.ChildBean> data = new ArrayList<>();
        private Context mContext;
        private int isVip;
        private OnRvItemClickListener onRvItemClickListener;
        /**
         * Holds the top-level position this adapter was built for, as given to the constructor.
         */
        private int currentParenter;

        private SecondAdapter(int index,Context context, List<ChoiceExamBean.ChildBean> data, int isVip,OnRvItemClickListener onRvItemClickListener) {
            this.mContext = context;
            this.data.clear();
            this.data.addAll(data);
            this.onRvItemClickListener = onRvItemClickListener;
            this.isVip = isVip;
            currentParenter = index;
        }

        @Override
        public int getGroupCount() {
            return data.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return data.get(groupPosition);
        }

        /**
         * Returns the whole child list of the second-level item, which getChildView turns into the
         * ThreeAdapter's groups. childPosition is ignored because there is only one child row.
         */
        @Override
        public List<ChoiceExamBean.ChildBean> getChild(int groupPosition, int childPosition) {
            return data.get(groupPosition).getChilds();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return getCombinedChildId(groupPosition, childPosition);
        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return super.getCombinedChildId(groupId, childId);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            SprintExpandTwoAdapter.GroupViewHolder2 groupViewHolder2 = null;
            if (convertView == null) {
                groupViewHolder2 = new SprintExpandTwoAdapter.GroupViewHolder2();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sprint_expand, parent, false);
                groupViewHolder2.tv_title = (TextView) convertView.findViewById(R.id.tv_tree_title);
                groupViewHolder2.tv_free = (TextView) convertView.findViewById(R.id.tv_free);
                groupViewHolder2.iv_parent2 = (ImageView) convertView.findViewById(R.id.iv_parent2);
                groupViewHolder2.ll_layout = (LinearLayout) convertView.findViewById(R.id.ll_layout);

                convertView.setTag(groupViewHolder2);
            } else {
                groupViewHolder2 = (SprintExpandTwoAdapter.GroupViewHolder2) convertView.getTag();
            }
            groupViewHolder2.tv_title.setText(data.get(groupPosition).getName());
            // Normal weight separates nested groups from the bold top-level rows.
            groupViewHolder2.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (isExpanded) {
                // Nested groups use the blue_up_2 and blue_down_2 arrow images instead of the
                // top-level ones.
                groupViewHolder2.iv_parent2.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_up_2));
            } else {
                groupViewHolder2.iv_parent2.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_down_2));
            }
            // Uses the same badge rule as the top level: only isVip 0 shows it, with 免费 for
            // getIsAvailable "1" and the lock otherwise.
            if (isVip == 0) {
                groupViewHolder2.tv_free.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.get(groupPosition).getIsAvailable()) && data.get(groupPosition).getIsAvailable().equalsIgnoreCase("1")) {
                    groupViewHolder2.tv_free.setText("免费");
                    groupViewHolder2.tv_free.setBackground(mContext.getDrawable(R.drawable.shape_blue_2dp));
                } else {
                    groupViewHolder2.tv_free.setText("");
                    groupViewHolder2.tv_free.setBackground(mContext.getDrawable(R.mipmap.lock));
                }
            } else {
                groupViewHolder2.tv_free.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            CustomExpandableListView thirdLevelListView = (CustomExpandableListView) convertView;
            if (convertView == null) {
                thirdLevelListView = new CustomExpandableListView(mContext);
            }
            thirdLevelListView.setGroupIndicator(null);
            thirdLevelListView.setDividerHeight(1);
            // Copies the second-level item's child list so the ThreeAdapter gets its own list. The
            // passed groupPosition becomes that adapter's currentParenter, which is the
            // second-level index reported on leaf clicks.
            List<ChoiceExamBean.ChildBean> data1 = new ArrayList<>(getChild(groupPosition,childPosition));
            //根据子数据去写子View内容
            ThreeAdapter threeAdapter = new ThreeAdapter(groupPosition,mContext, data1, isVip,onRvItemClickListener);
            thirdLevelListView.setAdapter(threeAdapter);
            return thirdLevelListView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }


    /**
     * The third level shows the children of one second-level item as groups, with their children
     * as leaf rows. The leaves are the only rows in the tree that report clicks.
     */
    static class ThreeAdapter extends BaseExpandableListAdapter {
        private List<ChoiceExamBean.ChildBean> data = new ArrayList<>();
        private Context mContext;
        private int isVip;
        /**
         * Holds the second-level position passed in by SecondAdapter, sent as the first position
         * argument of every leaf click.
         */
        private int currentParenter;

        private OnRvItemClickListener onRvItemClickListener;

        private ThreeAdapter(int index, Context context, List<ChoiceExamBean.ChildBean> data, int isVip, OnRvItemClickListener onRvItemClickListener) {
            this.mContext = context;
            this.currentParenter = index;
            this.data.clear();
            this.data.addAll(data);
            this.onRvItemClickListener = onRvItemClickListener;
            this.isVip = isVip;
        }

        @Override
        public int getGroupCount() {
            return data.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Unlike the levels above, the child count is the real number of leaves; a group with
            // 3 children shows 3 rows.
            return data.get(groupPosition).getChilds().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return data.get(groupPosition);
        }


        /**
         * Returns the leaf's own child list, not the leaf bean; getChildView reads the leaf bean
         * directly instead.
         */
        @Override
        public List<ChoiceExamBean.ChildBean> getChild(int groupPosition, int childPosition) {
            return data.get(groupPosition).getChilds().get(childPosition).getChilds();
        }


        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return getCombinedChildId(groupPosition, childPosition);
        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return super.getCombinedChildId(groupId, childId);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            SprintExpandTwoAdapter.GroupViewHolder2 groupViewHolder2 = null;
            if (convertView == null) {
                groupViewHolder2 = new SprintExpandTwoAdapter.GroupViewHolder2();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sprint_expand, parent, false);
                groupViewHolder2.tv_title = (TextView) convertView.findViewById(R.id.tv_tree_title);
                groupViewHolder2.tv_free = (TextView) convertView.findViewById(R.id.tv_free);
                groupViewHolder2.iv_parent2 = (ImageView) convertView.findViewById(R.id.iv_parent2);
                groupViewHolder2.ll_layout = (LinearLayout) convertView.findViewById(R.id.ll_layout);

                convertView.setTag(groupViewHolder2);
            } else {
                groupViewHolder2 = (SprintExpandTwoAdapter.GroupViewHolder2) convertView.getTag();
            }
            groupViewHolder2.tv_title.setText(data.get(groupPosition).getName());
            groupViewHolder2.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (isExpanded) {
                groupViewHolder2.iv_parent2.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_up_2));
            } else {
                groupViewHolder2.iv_parent2.setBackground(mContext.getResources().getDrawable(R.mipmap.blue_down_2));
            }
            // Third-level groups use the same badge rule as the other group levels, driven by the
            // group item's getIsAvailable.
            if (isVip == 0) {
                groupViewHolder2.tv_free.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.get(groupPosition).getIsAvailable()) && data.get(groupPosition).getIsAvailable().equalsIgnoreCase("1")) {
                    groupViewHolder2.tv_free.setText("免费");
                    groupViewHolder2.tv_free.setBackground(mContext.getDrawable(R.drawable.shape_blue_2dp));
                } else {
                    groupViewHolder2.tv_free.setText("");
                    groupViewHolder2.tv_free.setBackground(mContext.getDrawable(R.mipmap.lock));
                }
            } else {
                groupViewHolder2.tv_free.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Leaf rows inflate the same layout but also look up the small-title row ll_small,
            // which serves as a second tap target next to ll_layout.
            GroupViewHolder3 groupViewHolder3 = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sprint_expand, parent, false);
                groupViewHolder3 = new GroupViewHolder3();
                groupViewHolder3.tv_title = (TextView) convertView.findViewById(R.id.tv_tree_title);
                groupViewHolder3.tv_title_small = (TextView) convertView.findViewById(R.id.tv_title_small);
                groupViewHolder3.tv_free = (TextView) convertView.findViewById(R.id.tv_free);
                groupViewHolder3.ll_layout = (LinearLayout) convertView.findViewById(R.id.ll_layout);
                groupViewHolder3.ll_small = (LinearLayout) convertView.findViewById(R.id.ll_small);
                groupViewHolder3.iv_parent2 = (ImageView) convertView.findViewById(R.id.iv_parent2);
                convertView.setTag(groupViewHolder3);
            } else {
                groupViewHolder3 = (GroupViewHolder3) convertView.getTag();
            }

            // curDate and name are captured by the click listeners below. Each bind therefore
            // installs new listeners that replace those left by the row's previous item.
            ChoiceExamBean.ChildBean curDate = data.get(groupPosition).getChilds().get(childPosition);
            groupViewHolder3.tv_title.setText(curDate.getName());
            String name = data.get(groupPosition).getName();
            // A tap reports the second-level index, third-level index and leaf index, the
            // third-level item's name and the leaf bean, then records the click with the analytics
            // helper. A null listener skips only the report.
            groupViewHolder3.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRvItemClickListener != null) {
                        onRvItemClickListener.OnOptionViewClick(currentParenter,groupPosition, childPosition, view, name, curDate);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The small-title row reports exactly like ll_layout, so whichever region is visible
            // triggers the same callback.
            groupViewHolder3.ll_small.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onRvItemClickListener != null) {
                        onRvItemClickListener.OnOptionViewClick(currentParenter,groupPosition, childPosition, view, name, curDate);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // INVISIBLE keeps the arrow's space in the layout while hiding it on leaves, and the
            // color_F9 background sets leaf rows apart from groups.
            groupViewHolder3.iv_parent2.setVisibility(View.INVISIBLE);
            groupViewHolder3.ll_layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_F9));

            // Every branch sets the visibility of tv_free, ll_small and tv_title, which a recycled
            // row needs since its previous item may have hidden any of them. A leaf named 小节试题
            // always shows only the small-title row, whatever isVip or availability is. Other
            // leaves show 免费 when available, the lock when not, and no badge when isVip is 1.
            if (isVip != 1) {
                if (!TextUtils.isEmpty(curDate.getIsAvailable()) && curDate.getIsAvailable().equalsIgnoreCase("1")) {
                    if(curDate.getName().equalsIgnoreCase("小节试题")){
                        groupViewHolder3.tv_free.setVisibility(View.GONE);
                        groupViewHolder3.ll_small.setVisibility(View.VISIBLE);
                        groupViewHolder3.tv_title_small.setText(curDate.getName());
                        groupViewHolder3.tv_title.setVisibility(View.GONE);
                    }else {
                        groupViewHolder3.tv_free.setVisibility(View.VISIBLE);
                        groupViewHolder3.tv_free.setText("免费");
                        groupViewHolder3.tv_free.setBackground(mContext.getDrawable(R.drawable.shape_blue_2dp));
                        groupViewHolder3.tv_title.setVisibility(View.VISIBLE);
                        groupViewHolder3.ll_small.setVisibility(View.GONE);
                    }
                } else {
                    if(curDate.getName().equalsIgnoreCase("小节试题")){
                        groupViewHolder3.tv_free.setVisibility(View.GONE);
                        groupViewHolder3.ll_small.setVisibility(View.VISIBLE);
                        groupViewHolder3.tv_title_small.setText(curDate.getName());
                        groupViewHolder3.tv_title.setVisibility(View.GONE);
                    }else {
                        groupViewHolder3.tv_free.setVisibility(View.VISIBLE);
                        groupViewHolder3.ll_small.setVisibility(View.GONE);
                        groupViewHolder3.tv_free.setText("");
                        groupViewHolder3.tv_free.setBackground(mContext.getDrawable(R.mipmap.lock));
                        groupViewHolder3.tv_title.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if(curDate.getName().equalsIgnoreCase("小节试题")){
                    groupViewHolder3.tv_free.setVisibility(View.GONE);
                    groupViewHolder3.ll_small.setVisibility(View.VISIBLE);
                    groupViewHolder3.tv_title_small.setText(curDate.getName());
                    groupViewHolder3.tv_title.setVisibility(View.GONE);
                }else {
                    groupViewHolder3.tv_free.setVisibility(View.GONE);
                    groupViewHolder3.ll_small.setVisibility(View.GONE);
                    groupViewHolder3.tv_title.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Reports a tap on a leaf row as an option click: second-level, third-level and leaf
         * positions, the third-level name and the leaf bean.
         */
        void onChildViewClick(int groupPosition, int childPosition, String title, ChoiceExamBean.ChildBean bean, View view) {
            // Sends the same report and analytics record as the listeners installed in
            // getChildView.
            if (onRvItemClickListener != null) {
                onRvItemClickListener.OnOptionViewClick(currentParenter, groupPosition, childPosition, view, title, bean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
