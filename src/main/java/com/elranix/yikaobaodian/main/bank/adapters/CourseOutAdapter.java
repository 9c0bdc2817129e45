/*
 * Shows a list of course groups, each row hosting a nested RecyclerView filled by a new
 * CourseAdapter over that group's CourseBean list. On every bind, the group's list is edited in
 * place before the inner adapter is built. YMLJPTest entries are dropped when any group holds
 * YMLJPVideo, and YMLJPVideo is renamed for six app names taken from the stored login info.
 * Entries with four display names are removed, and a BetExamVideo entry is added when
 * hasBetExamVideo is set. Clicks on inner rows are passed up through this adapter's listener.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.CourseListBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.utils.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseOutAdapter extends DelegateAdapter.Adapter<CourseOutAdapter.ViewHolder> {
    private List<CourseListBean> mList;
    private CourseAdapter mCourseAdapter;
    private LayoutHelper layoutHelper;
    private Context mContext;
    /**
     * Every ename across all groups, collected once in the constructor; later edits to the groups
     * do not update it.
     */
    private List<String> mListEname = new ArrayList<>();
    /**
     * Display names of the group being bound, rebuilt on each bind to find where the BetExamVideo
     * entry goes.
     */
    private List<String> mListItemStr = new ArrayList<>();
    private boolean hasBetExamVideo = false;
    /**
     * Count taken from a removed 临考点题课 entry and given to the added BetExamVideo entry. It stays
     * null until such an entry has been seen, and a null count hides the inner count label.
     */
    private String count;
    private LoginBean loginBean;
    ModuleInfoXBean moduleInfoX;

    public CourseOutAdapter(LayoutHelper layoutHelper, List<CourseListBean> list, boolean hasBetExamVideo, ModuleInfoXBean moduleInfoX) {
        this.layoutHelper = layoutHelper;
        this.hasBetExamVideo = hasBetExamVideo;
        this.mList = list;
        mListEname.clear();
        // Each group's getData() must be non-null here, or the constructor throws.
        for (CourseListBean listBean : mList) {
            for (CourseBean datum : listBean.getData()) {
                mListEname.add(datum.getEname());
            }
        }
        this.moduleInfoX = moduleInfoX;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context kept from the parent for use in onBindViewHolder. RecyclerView creates a holder
        // before binding it, so the context is set by then.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_bank_course_out, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Login info is read from SPUtils on each bind. It must be present, since getAppEName is
        // called on it without a null check.
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        for (String s : mListEname) {
            if (s.equals("YMLJPVideo")) {
                // Removes YMLJPTest entries from this group. The i-- offsets the shift after each
                // remove: with [YMLJPTest, YMLJPTest, X], both test entries go and X stays.
                for (int i = 0; i < mList.get(position).getData().size(); i++) {
                    if (mList.get(position).getData().get(i).getEname().equalsIgnoreCase("YMLJPTest")) {
                        mList.get(position).getData().remove(i--);
                    }
                }
            }
        }
        if ((loginBean.getAppEName().equals("ZC_ZGHS_YTMJ") || loginBean.getAppEName().equals("ZC_HLXHS_YTMJ")
                || loginBean.getAppEName().equals("ZC_ZGHSNKHL_YTMJ") || loginBean.getAppEName().equals("ZC_ZGHSWKHL_YTMJ")
                || loginBean.getAppEName().equals("ZC_ZGHSFKHL_YTMJ") || loginBean.getAppEName().equals("ZC_ZGHSEKHL_YTMJ"))) {
            for (CourseBean datum : mList.get(position).getData()) {
                if (datum.getEname().equals("YMLJPVideo")) {
                    datum.setGnd_name("一模历年真题课");
                }
            }
        }
        // Iterator.remove drops entries while walking the list without raising
        // ConcurrentModificationException.
        Iterator<CourseBean> iterator = mList.get(position).getData().iterator();
        while (iterator.hasNext()) {
            CourseBean courseBean = iterator.next();
            if (courseBean.getGnd_name().contains("临考点题课")) {
                // The count is saved before removal so the added BetExamVideo entry can carry it.
                count = courseBean.getCount();
                iterator.remove();
            } else if (courseBean.getGnd_name().contains("重点必刷题")) {
                iterator.remove();
            } else if (courseBean.getGnd_name().equalsIgnoreCase("二模终极圈题卷")) {
                iterator.remove();
            } else if (courseBean.getGnd_name().equalsIgnoreCase("秒夺60分秘笈")) {
                iterator.remove();
            }
        }

        mListItemStr.clear();
        for (CourseBean datum : mList.get(position).getData()) {
            mListItemStr.add(datum.getGnd_name());
        }

        if (hasBetExamVideo) {
            // indexOf gives -1 when 临考点题卷 is not in the list.
            int index = 0;
            for (int i = 0; i < mListItemStr.size(); i++) {
                index = mListItemStr.indexOf("临考点题卷");
            }
            CourseBean courseBean = new CourseBean();
            courseBean.setGnd_name("临考点题课");
            courseBean.setEname("BetExamVideo");
            courseBean.setTeacherImg(R.mipmap.icon_lkdtk);
            courseBean.setCount(count);
            // When 临考点题卷 sits after the first entry, the new entry takes its index and pushes it
            // down, so [A, 临考点题卷, B] becomes [A, 临考点题课, 临考点题卷, B]. Otherwise the new entry is
            // appended.
            if (index > 0) {
                mList.get(position).getData().add(index, courseBean);
            } else {
                mList.get(position).getData().add(mList.get(position).getData().size(), courseBean);
            }
        }
        // The inner adapter gets the group's list itself, with its current size as the item count,
        // so count and list agree at this point.
        mCourseAdapter = new CourseAdapter(new LinearLayoutHelper(), mList.get(position).getData().size(), mList.get(position).getData(), mContext, moduleInfoX);
        holder.rv_course_out.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rv_course_out.setAdapter(mCourseAdapter);

        // The position passed up is the row's position inside this group, not the group's position
        // in this adapter.
        mCourseAdapter.setOnItemClickListener(new CourseAdapter.OnItemClickListener<CourseBean>() {
            @Override
            public void onItemClick(View view, int position, CourseBean data) {
                if (mListener != null) {
                    mListener.onItemClick(view, position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per group in mList.
        return mList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_course_out;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rv_course_out = itemView.findViewById(R.id.rv_course_out);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    private CourseOutAdapter.OnItemClickListener<CourseBean> mListener = null;

    /**
     * Listener for clicks on any inner row. It can be set after binding, since the forwarding code
     * reads it at click time.
     */
    public void setOnItemClickListener(CourseOutAdapter.OnItemClickListener<CourseBean> listener) {
        this.mListener = listener;
    }
}
