/*
 * Loads the exam guide menu tree and lets the user drill into it. Tapping an entry with children
 * shows those children, and tapping a leaf opens it in WebShowActivity. The model holds the root
 * level, and listIndex records the positions tapped on the way down. The click handler and back
 * both rebuild the current level by walking that path from the root. getGuideMenu fills the model
 * and shows the root.
 */
package com.elranix.yikaobaodian.guide;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ExamGuideBean;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.elranix.yikaobaodian.web.WebShowActivity;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.LinkedList;
import java.util.List;

public class ExamGuidePresenter extends BasePresenter implements ExamGuideContract.Presenter {
    private ExamGuideActivity mContext;
    private ExamGuideAdapter adapter;

    private ExamGuideModel mModel;
    /**
     * Loading dialog built in the constructor and dismissed when the menu request succeeds or
     * fails.
     */
    private final AlertDialog dialog ;
    /**
     * Tapped positions from the root to the shown level. For example, [2, 0] means the list shows
     * root[2].childs[0].childs, and an empty list means the root.
     */
    private LinkedList<Integer> listIndex = new LinkedList<>();

    public ExamGuidePresenter(Activity activity) {
        super(activity);
        mContext = (ExamGuideActivity) activity;
        mModel = new ExamGuideModel(mContext);
        dialog = SlipDialog.getInstance().loadingDialog(activity);
    }

    @Override
    public void setAdapter() {
        if(adapter==null){
            // The adapter wraps the model's own list, so refilling the model changes what it
            // shows.
            adapter = new ExamGuideAdapter(mModel.getData().size(), mModel.getData());
            mContext.examGuid_list.setLayoutManager(new LinearLayoutManager(mContext));
            mContext.examGuid_list.setAdapter(adapter);

        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOnListener() {
        adapter.setListener((position -> {
            // The current level is rebuilt from the root because the adapter only reports a
            // position within the list it shows.
            List<ExamGuideBean.ChildsBean> list = mModel.getData();
            if(!listIndex.isEmpty()){
                for (int i = 0; i<listIndex.size();i++){
                    // An entry on the path with no children is skipped, and the walk stays at the
                    // level reached so far.
                    if(list.get(listIndex.get(i)).getChilds()!=null){
                        list = list.get(listIndex.get(i)).getChilds();
                    }
                }
            }
            // An entry with children becomes the shown level and its position is pushed. A leaf
            // opens WebShowActivity with the entry name as the title extra and its ID as the url
            // extra.
            if(list.get(position).getChilds()!=null){
                adapter.setNewData(list.get(position).getChilds());
                 listIndex.add(position);
            }else{
                Intent intent = new Intent(mContext, WebShowActivity.class);
                intent.putExtra("title", list.get(position).getName());
                intent.putExtra("url", list.get(position).getID());
                mContext.nextActivity(intent,false);
            }
        }));
    }

    @Override
    public void getGuideMenu() {
       ExaReq.getInstance().getService(ExaApi.class)
               .guideMenuData(loginBean.getAppEName(), loginBean.getAppID(), loginBean.getGuid(),0)
               .compose(ExaReq.getInstance().applySchedulers( new BaseObserver<BaseBean<String>>() {
                   @Override
                   public void onSuccess(BaseBean<String> stringBaseBean) {
                   dialog.dismiss();
                   // Status 200 loads and shows the root level, 401 logs the user out, and any
                   // other status shows the server message.
                   if(stringBaseBean.getStatus()==200){
                       mModel.setData(stringBaseBean.getData());
                       adapter.setNewData(mModel.getData());
                   }else if(stringBaseBean.getStatus() == 401){
                       LogoutUtil.getInstant().logout(mContext);
                   } else{
                       ToastUtil.centerToast(mContext, stringBaseBean.getMsg());
                   }
                   }

                   @Override
                   public void onFailure(Throwable e) {
                       Log.e(TAG,"get exam guide menu data is error:"+e.toString());
                       dialog.dismiss();
                       ToastUtil.centerToast(mContext, "网络连接失败，请稍后重试");
                   }
               }));
    }

    protected void back(){
        List<ExamGuideBean.ChildsBean> data2 = mModel.getData();
        // With two or more steps, the last is popped and the rest are walked from the root to
        // reach the parent level. For example, [2, 0] becomes [2] and the list shows
        // root[2].childs.
        if(listIndex.size()>1){
            listIndex.remove(listIndex.size()-1);
            // walk the remaining path down to the parent level
            for (int i = 0; i<listIndex.size();i++){
                if(data2.get(listIndex.get(i)).getChilds()!=null){
                    data2 = data2.get(listIndex.get(i)).getChilds();
                }
            }
            adapter.setNewData(data2);
        }else if(listIndex.size()==1){
            listIndex.remove(0);
            adapter.setNewData(data2);
        }else{
            mContext.finish();
        }
    }
 }
