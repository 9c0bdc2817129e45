/*
 * Serves one RecyclerView in two modes chosen by type. Type 2 lists error-prone-question videos
 * from MissProblemVideoBean style items. Any other type lists free chapter videos, either as
 * first-level FreeVideoBean rows or, after setLevelType(2), as second-level FreeVideoDoubleBean
 * chapter menus. type and levelType together pick which of the three lists getItemCount,
 * onBindViewHolder and setNewData read or replace, and data arrives as Object cast to the current
 * mode's list type.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.FreeVideoDoubleBean;
import com.elranix.yikaobaodian.entity.MissProblemVideoBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 易错题/免费章节视频列表
 */
public class VideoMissZListAdapter extends RecyclerView.Adapter<VideoMissZListAdapter.ViewHolder> {
    private int type;   //2：易错题视频
    private String name = "";
    /**
     * Chooses first-level free chapter data (any value but 2) or second-level data (2); it changes
     * only through setLevelType.
     */
    private int levelType;
    private List<MissProblemVideoBean.TestBean.StyleItemsBean> missData;
    /**
     * Starts as an empty list so getItemCount returns 0 if setLevelType(2) is called before any
     * second-level data arrives.
     */
    private List<FreeVideoDoubleBean> freeDoubleData = new ArrayList<>();
    private List<FreeVideoBean> freeData;
    private ItemViewClickListener listener;

    public VideoMissZListAdapter(int type, String name, Object data) {
        this.type = type;
        this.name = name;
        if (type == 2) {    //易错题视频
            missData = (List<MissProblemVideoBean.TestBean.StyleItemsBean>) data;
        } else {
            // levelType still holds its default 0 while the constructor runs, so for types other
            // than 2 the data is stored as first-level FreeVideoBean items. Second-level data is
            // supplied later through setLevelType(2) followed by setNewData.
            if (levelType == 2) {  //免费章节视频二级
                freeDoubleData = (List<FreeVideoDoubleBean>) data;
            } else {   //免费章节视频一级
                freeData = (List<FreeVideoBean>) data;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_exam_guide, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (type == 2) { //易错题视频
            // Miss-question rows never show the next arrow, and their progress label follows the
            // 100 → 已播完, 40 → 已播 40%, 0 → hidden rule.
            holder.iv_next.setVisibility(View.GONE);
            holder.videoProgress.setVisibility(View.VISIBLE);
            holder.name.setText(missData.get(position).getVideoName());
            if (missData.get(position).getPercent() > 0) {
                holder.videoProgress.setVisibility(View.VISIBLE);
                if (missData.get(position).getPercent() == 100) {
                    holder.videoProgress.setText("已播完");
                } else {
                    holder.videoProgress.setText("已播 " + missData.get(position).getPercent() + "%");
                }
            } else {
                holder.videoProgress.setVisibility(View.GONE);
            }
        } else {
            if (levelType == 2) {  //免费章节视频二级
                holder.name.setText(freeDoubleData.get(position).getChapterMenu());
                // Second-level rows act as chapter menus, showing the next arrow and no progress.
                holder.iv_next.setVisibility(View.VISIBLE);
                holder.videoProgress.setVisibility(View.GONE);
            } else {   //免费章节视频一级
                holder.name.setText(freeData.get(position).getVideoName());
                // Only types 30 and 35 give first-level rows a progress label and the iv_up
                // marker; other types set just the name and leave the remaining views untouched.
                if (type==30 || type == 35) {
                    holder.iv_next.setVisibility(View.GONE);

                    if (freeData.get(position).getPercent() > 0) {
                        holder.videoProgress.setVisibility(View.VISIBLE);
                        if (freeData.get(position).getPercent() == 100) {
                            holder.videoProgress.setText("已播完");
                        } else {
                            holder.videoProgress.setText("已播 " + freeData.get(position).getPercent() + "%");
                        }
                    } else {
                        holder.videoProgress.setVisibility(View.GONE);
                    }

                    // isCheck() decides whether the row shows iv_up; unchecked rows hide it with
                    // GONE.
                    if (freeData.get(position).isCheck()){
                        holder.iv_up.setVisibility(View.VISIBLE);
                    }else {
                        holder.iv_up.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public void setLevelType(int type) {
        this.levelType = type;
    }

    @Override
    public int getItemCount() {
        if (type == 2) {
            return missData.size();
        } else {
            if (levelType == 2) {
                return freeDoubleData.size();
            } else {
                return freeData.size();
            }
        }
    }


    /**
     * 更新数据
     */
    public void setNewData(Object data) {
        if (data != null) {
            if (type == 2) { //易错题视频
                missData = (List<MissProblemVideoBean.TestBean.StyleItemsBean>) data;
            } else if (type == 7 || type == 31 || type == 30 || type == 35) { //免费章节视频
                if (levelType != 2) {
                    freeData = (List<FreeVideoBean>) data;
                } else {
                    freeDoubleData = (List<FreeVideoDoubleBean>) data;
                }

            } else {
                freeData = (List<FreeVideoBean>) data;
            }
            notifyDataSetChanged();
        } else {
            // Null clears only the list the current mode reads and leaves the other lists as they
            // were.
            if (type == 2) {
                missData = new ArrayList<>();
            } else {
                if (levelType == 2) {
                    freeDoubleData = new ArrayList<>();
                } else {
                    freeData = new ArrayList<>();
                }
            }
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemViewClickListener listener;
        private TextView name;
        private TextView videoProgress;
        private ImageView iv_next;
        private ImageView iv_up;

        public ViewHolder(View itemView, ItemViewClickListener listener) {
            super(itemView);
            this.listener = listener;
            name = itemView.findViewById(R.id.tv_name);
            videoProgress = itemView.findViewById(R.id.tv_progress);
            iv_next = itemView.findViewById(R.id.iv_next);
            iv_up = itemView.findViewById(R.id.iv_up);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition is read at tap time, but the listener is whichever one was
                // set when this holder was created, so setListener must come before rows are
                // created.
                listener.viewClickListener(v, getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

}
