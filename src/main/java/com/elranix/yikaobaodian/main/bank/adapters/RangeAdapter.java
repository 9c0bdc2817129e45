/*
 * Shows one checkbox per chapter entry and keeps the owning MockConfigActivity in step with the
 * set of checked rows. A position-keyed map is the state shared by binding and the checkbox
 * listeners. Each bind and each check change rebuilds two lists from that map and pushes them to
 * the activity. The first list holds the leaf IDs found recursively under every checked entry. The
 * second holds one class-ID bean per checked entry, carrying its source ID and its own ID as
 * subject ID; when nothing is checked, both activity lists are emptied in place.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ConfigJson;
import com.elranix.yikaobaodian.main.bank.mock.config.MockConfigActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RangeAdapter extends RecyclerView.Adapter<RangeAdapter.ViewHolder> {
    private MockConfigActivity mContext;
    /**
     * Keys are adapter positions of checked rows; the value is always true, so only key presence
     * matters.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private List<ChapterMenuBean.ChildsBean> data;

    public RangeAdapter(MockConfigActivity mContext, List<ChapterMenuBean.ChildsBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only rebound at
        // the position it was created for and the checkbox state matches the position-keyed map.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_config_range, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.checkBox.setText(data.get(position).getName());

        // isChecked here reads the holder's state from its previous bind (or the layout default
        // for a new holder), before the map lookup below sets it.
        if (holder.checkBox.isChecked()) {
            map.put(position, true);
        } else {
            map.remove(position);
        }

        // Leaf IDs collected from all checked entries; the same ID can appear twice if two checked
        // entries share leaves.
        List<Integer> list = new ArrayList<>();
        if (map.size() == 0) {
            // Nothing is checked, so the activity's current lists are emptied in place rather than
            // replaced with new ones.
            mContext.getCptClassIds().clear();
            mContext.getCptIds().clear();
        } else {
            List<ConfigJson.ConfigItemsBean.CPTClassIDSBean> class_list = new ArrayList<>();
            // HashMap iteration order is not guaranteed to follow position order, so the order of
            // class_list and of the IDs can differ from row order.
            for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
                Integer key = entry.getKey();
                // The key must still be a valid index into data, so the map has to stay in step
                // with the list.
                ChapterMenuBean.ChildsBean child_bean = data.get(key);
                List<Integer> checkList = addNumCptid(child_bean.getChilds());
                list.addAll(checkList);
                ConfigJson.ConfigItemsBean.CPTClassIDSBean classIDSBean = new ConfigJson.ConfigItemsBean.CPTClassIDSBean();
                classIDSBean.setSourceID(child_bean.getSourceID());
                classIDSBean.setSubjectID(child_bean.getID());
                class_list.add(classIDSBean);
            }
            mContext.setCptIds(list);
            mContext.setCptClassIds(class_list);
        }

        // The listener is attached before setChecked below, so if that call changes the state it
        // runs this listener for the same position and repeats the rebuild.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Integer> list = new ArrayList<>();
                if (isChecked) {
                    map.put(position, true);
                } else {
                    map.remove(position);
                }

                if (map.size() == 0) {
                    mContext.getCptClassIds().clear();
                    mContext.getCptIds().clear();
                } else {
                    List<ConfigJson.ConfigItemsBean.CPTClassIDSBean> class_list = new ArrayList<>();
                    for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
                        Integer key = entry.getKey();
                        ChapterMenuBean.ChildsBean child_bean = data.get(key);
                        List<Integer> checkList = addNumCptid(child_bean.getChilds());
                        list.addAll(checkList);
                        ConfigJson.ConfigItemsBean.CPTClassIDSBean classIDSBean = new ConfigJson.ConfigItemsBean.CPTClassIDSBean();
                        classIDSBean.setSourceID(child_bean.getSourceID());
                        classIDSBean.setSubjectID(child_bean.getID());
                        class_list.add(classIDSBean);
                    }
                    mContext.setCptIds(list);
                    mContext.setCptClassIds(class_list);
                }
                // Sends the toggle to the analytics click tracker after the activity lists are
                // updated.
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // Restores the row's checked state from the map; rows absent from the map are forced
        // unchecked.
        if (map != null && map.containsKey(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    // Collects the IDs of all leaf nodes below the given children
    private List<Integer> addNumCptid(List<ChapterMenuBean.ChildsBean> childsBeans) {
        List<Integer> list = new ArrayList<>();
        list.clear();
        // A null or empty list yields an empty result. A child with null childs counts as a leaf,
        // while a child with an empty childs list contributes nothing. Example: [A(ID 5, no
        // childs), B(childs [C(ID 7, no childs)])] gives [5, 7].
        if (childsBeans != null && childsBeans.size() > 0) {
            for (ChapterMenuBean.ChildsBean childsBean : childsBeans) {
                if (childsBean.getChilds() == null) {
                    list.add(childsBean.getID());
                } else {
                    list.addAll(addNumCptid(childsBean.getChilds()));
                }
            }
        }
        return list;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_range);
        }
    }
}
