/*
 * Shows mock exam entries, each with a name and three buttons. Which buttons appear depends on
 * whether the entry's test is done, on the yimoState passed in, and on the app name of the stored
 * login. Button taps go to an ItemViewClickListener with the tapped view and the bound position,
 * and whole-row taps go to an ItemClickListener with the adapter position. After each bind the
 * exam button's label is kept so that btnTestName can report it.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.FirstMockBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class FirstMockAdapter extends RecyclerView.Adapter<FirstMockAdapter.ViewHolder> {

    /**
     * count is the number of rows shown and must not exceed data.size(). yimoState is only
     * compared with 2, which hides the video button for finished entries in the listed apps.
     */
    private int count,yimoState=0;
    private List<FirstMockBean.ResultBean.ChildsBeanX> data;
    private ItemViewClickListener listener;
    /**
     * This is handed to each holder at creation, so setItemClickListener must be called before
     * rows exist. listener, by contrast, is read at tap time, so setListener works at any point.
     */
    private ItemClickListener itemClickListener;
    private String btnTextName="";

    public FirstMockAdapter(int count, List<FirstMockBean.ResultBean.ChildsBeanX> data,int yimoState) {
        this.count = count;
        this.data = data;
        this.yimoState=yimoState;
    }

    private Context mContext;
    private LoginBean loginBean;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the SPUtils lookup in onBindViewHolder; creation comes before binding, so it is
        // set by then.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_first_mock, parent, false);

        return new ViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The stored login is read again on every bind, so a change to userInfo shows up the next
        // time a row is rebound.
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        holder.menuName.setText(data.get(position).getName());
        // All three buttons call the same viewClickListener, so the receiver tells them apart by
        // the view passed in. The position is the one captured at bind time, not read at tap time.
        holder.btnExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.viewClickListener(v, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.btnScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.viewClickListener(v, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.viewClickListener(v, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // For these app names the exam button reads 真题测评, and yimoState 2 hides the video button
        // of finished entries. For example, a done entry (isdonetest 1) with yimoState 2 shows
        // only the score button; with yimoState 1 it shows score and video.
        if (loginBean.getAppEName().equals("ZC_ZGHS_YTMJ") ||
                loginBean.getAppEName().equals("ZC_HLXHS_YTMJ")||
                loginBean.getAppEName().equals("ZC_ZGHSNKHL_YTMJ")||
                loginBean.getAppEName().equals("ZC_ZGHSWKHL_YTMJ")||
                loginBean.getAppEName().equals("ZC_ZGHSFKHL_YTMJ")||
                loginBean.getAppEName().equals("ZC_ZGHSEKHL_YTMJ")) {
            holder.btnExam.setText("真题测评");
            if (data.get(position).getIsdonetest() == 1) {
                holder.btnExam.setVisibility(View.GONE);
                holder.btnScore.setVisibility(View.VISIBLE);
                if(yimoState==2){
                    holder.btnVideo.setVisibility(View.GONE);
                }else{
                    holder.btnVideo.setVisibility(View.VISIBLE);
                }
            } else {
                holder.btnExam.setVisibility(View.VISIBLE);
                holder.btnScore.setVisibility(View.GONE);
                holder.btnVideo.setVisibility(View.GONE);
            }

        } else {
            // For any other app name the label is 试题测评 and yimoState is ignored: a done entry
            // shows score and video, and any other isdonetest value shows only the exam button.
            holder.btnExam.setText("试题测评");
            if (data.get(position).getIsdonetest() == 1) {
                holder.btnExam.setVisibility(View.GONE);
                holder.btnScore.setVisibility(View.VISIBLE);
                holder.btnVideo.setVisibility(View.VISIBLE);
            } else {
                holder.btnExam.setVisibility(View.VISIBLE);
                holder.btnScore.setVisibility(View.GONE);
                holder.btnVideo.setVisibility(View.GONE);
            }
        }
        // Both branches set the label, so it depends only on the app name; the field holds the
        // label of the row bound last.
        btnTextName=holder.btnExam.getText().toString();
    }

    public String btnTestName(){
        return btnTextName;
    }


    @Override
    public int getItemCount() {
        return count;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null becomes an empty list with count 0; otherwise count follows the size of the new list.
     */
    public void setNewData(List<FirstMockBean.ResultBean.ChildsBeanX> newData) {
        if (newData != null) {
            data = newData;
            this.count = newData.size();
            this.notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
            this.count = 0;
            this.notifyDataSetChanged();
        }

    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView menuName;
        private Button btnExam, btnVideo, btnScore;
        private ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;

            menuName = itemView.findViewById(R.id.tv_menu_name);
            btnExam = itemView.findViewById(R.id.btn_exam_test);
            btnVideo = itemView.findViewById(R.id.btn_video);
            btnScore = itemView.findViewById(R.id.btn_exam_score);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Whole-row taps use the adapter position at tap time, unlike the buttons, which
                // use the position captured at bind time.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }
}
