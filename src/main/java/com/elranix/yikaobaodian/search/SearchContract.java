/*
 * Declares the presenter, model and view roles of the subject search screen. Through these the
 * presenter reaches the search field and result list, and keeps search results and VIP data in the
 * model.
 */
package com.elranix.yikaobaodian.search;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.elranix.yikaobaodian.entity.UserVipBean;

import java.util.List;

interface SearchContract {

    //P层接口
    interface Presenter {

        void	searchReq(String km_code);
        void setLastApp(ClassInfoBean selectedClass);
        void userVipApp();
    }
    //M层接口
    interface Model {
        void setData(List<ClassInfoBean> data);
        List<ClassInfoBean> getData();
        /**
         * Stores the VIP app list from the user's VIP reply, which getVipData later returns.
         */
        void setVipData(UserVipBean vipBean);
        List<UserVipBean.VipAppBean> getVipData();
    }
    //V层接口
    interface View {
        EditText search();
        RecyclerView searchRes();
    }
}
