/*
 * Drives a paged screen of exam questions in one of five modes, chosen by the launching intent's
 * "pageType": the user's wrong answers, favourites or notes, or two ranked lists of often-missed
 * questions. initParam builds the request maps from the login and the current page, then calls one
 * of four loaders. Each loader stores the reply in the model and calls notifyData, which refreshes
 * the list, the title count and the pager buttons. curPage, my_map, rank_map and the loading
 * dialog are shared across these calls. setAdapter must run before setOnListener and before any
 * reply reaches notifyData, because both use the adapters it creates.
 */
package com.elranix.yikaobaodian.main.bank.point;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.CatalogBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.main.bank.adapters.W_DetailAdapter;
import com.elranix.yikaobaodian.main.bank.adapters.W_DrawerAdapter;
import com.elranix.yikaobaodian.network.api.AnsApi;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.AnsReq;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class W_DetailPresenter extends BasePresenter implements W_DetailContract.Presenter {

    /**
     * The view, cast to its concrete activity so the presenter can reach its widgets directly:
     * title, page, detail, menuList, previous, next, foot, menu and typeMenu.
     */
    private W_DetailActivity mContext;
    private W_DetailModel mModel;
    private W_DetailAdapter adapter;
    private W_DrawerAdapter menuAdapter;

    /**
     * curPage is zero-based and shown as curPage + 1, so index 0 reads "第1页". oldFirst is not
     * changed here, so my_map always carries 0 for it.
     */
    private int curPage = 0, oldFirst = 0;
    /**
     * Both come from intent extras. pageType drives every switch below, and switching on a null
     * String throws NullPointerException. A value that matches no case loads nothing.
     */
    private String title, pageType;

    /**
     * Request parameters for the three personal lists. The map lives as long as the presenter, so
     * a chapter chosen in the drawer stays in effect while paging.
     */
    private Map<String, Object> my_map = new HashMap<>();
    /**
     * Request parameters for the two rank lists. It keeps its own cptID and eachPageNum, which
     * initParam does not overwrite.
     */
    private Map<String, Object> rank_map = new HashMap<>();
    /**
     * Relative compound drawables captured once, in the order start, top, end, bottom. notifyData
     * tints the start of previous and the end of next, then puts them back on the buttons.
     */
    private final Drawable[] drawablePres;
    private final Drawable[] drawableNext;
    private AlertDialog dialog;

    public W_DetailPresenter(Activity context) {
        super(context);

        // The Activity passed in must be a W_DetailActivity, or this cast throws
        // ClassCastException.
        mContext = (W_DetailActivity) context;
        mModel = new W_DetailModel(mContext);
        Intent i = mContext.getIntent();
        title = i.getStringExtra("title");
        pageType = i.getStringExtra("pageType");

        // These are read here, before notifyData first replaces the buttons' drawables, so later
        // tints always apply to the same instances.
        drawablePres = mContext.previous.getCompoundDrawablesRelative();
        drawableNext = mContext.next.getCompoundDrawablesRelative();

        // Every list load dismisses this dialog on any reply or a network failure. The delete
        // methods replace it with a new one before their request.
        dialog = SlipDialog.getInstance().loadingDialog(context);
    }

    /**
     * Builds both adapters from whatever the model holds now, which may still be empty. Later
     * replies feed them through setNewData instead of new adapters, so the listeners added in
     * setOnListener stay attached.
     */
    @Override
    public void setAdapter() {
        mContext.title.setText(title);
        //设置第几页
        mContext.page.setText(String.format("第%d页", curPage + 1));
        // The adapter receives the page type, the app name, the current page and the data size, as
        // well as the question and info lists.
        adapter = new W_DetailAdapter(pageType, loginBean.getAppEName(), curPage, mModel.getData().size(), mModel.getData(), mModel.getInfoData());

        mContext.detail.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.detail.setAdapter(adapter);

        // The drawer adapter starts from the model's catalogue list. showMenu fills it on first
        // open.
        menuAdapter = new W_DrawerAdapter(mModel.getMenuData().size(), mModel.getMenuData());
        mContext.menuList.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.menuList.setAdapter(menuAdapter);
    }

    @Override
    public void setOnListener() {

        // Stops at index 0. Otherwise it steps back and reloads through initParam. For example,
        // index 2 becomes 1, and once the reply arrives the label reads "第2页".
        mContext.previous.setOnClickListener(view -> {
            if (curPage > 0) {
                curPage--;
                // The page label and button states only change in notifyData, once the reply
                // arrives.
                initParam();
            }
        });

        mContext.next.setOnClickListener(view -> {
            // With a single page this never advances.
            if (curPage < maxPage() - 1) {
                curPage++;
                initParam();
            }
        });

        // position indexes mModel.getData(), the same list that removeError, deleteFav and
        // deleteNote read from.
        adapter.setListener((view, position) -> {

            switch (view.getId()) {
                // The remove action. Each personal mode records the click for analytics, then
                // calls its own delete. In the two rank modes no case matches, so the click does
                // nothing.
                case R.id.btn_other:
                    switch (pageType) {
                        case "MY_ERROR":
                            SensersAnalyticsUntil.addButton(view, ((Button) view).getText().toString(), "我的错题");
                            removeError(position);
                            break;
                        case "MY_COLLECT":
                            SensersAnalyticsUntil.addButton(view, ((Button) view).getText().toString(), "我的收藏");
                            deleteFav(position);
                            break;
                        case "MY_NOTES":
                            SensersAnalyticsUntil.addButton(view, ((Button) view).getText().toString(), "我的笔记");
                            deleteNote(position);
                            break;
                    }
                    break;
                case R.id.btn_enter:
                    // 神策 btn_enter按钮点击
                    SensersAnalyticsUntil.addButton(view, mContext.getString(R.string.enter_answer), title);

                    // Opens the answer card at the tapped question. It passes the model's full
                    // exam data, with examType "wgzx" and the screen title as both title and
                    // location.
                    Intent i = new Intent(mContext, AnswerCardActivity.class);
                    i.putExtra("title", title);
                    i.putExtra("examType", "wgzx");
                    i.putExtra("index", position);
                    i.putExtra("data", mModel.getExamData());
                    i.putExtra("location", title);
                    mContext.nextActivity(i, false);
                    break;
            }
        });

        // Records the click, then opens the catalogue drawer. showMenu only hits the network the
        // first time.
        mContext.typeMenu.setOnClickListener(view -> {
            // 神策数据
            SensersAnalyticsUntil.addButton(view, "目录", title);
            showMenu();
        });

        // A null strCptId means the whole catalogue: my_map goes back to cptID -1 and rank_map
        // drops cptID. A chosen chapter is sent wrapped in brackets, so "12" becomes "[12]". The
        // rank list then loads 500 items instead of 50. curPage goes back to the first page.
        menuAdapter.setListener(strCptId -> {
            // The drawer hides before the reload. This path skips initParam, so both maps keep the
            // appID, guid and other fields from the last initParam call.
            mContext.menu.setVisibility(View.GONE);
            curPage = 0;
            my_map.put("curPage", curPage);
            rank_map.put("curPage", curPage);

            if (strCptId != null) {
                my_map.put("cptID", "[" + strCptId + "]");
                rank_map.put("cptID", "[" + strCptId + "]");
                rank_map.put("eachPageNum", 500);
            } else {
                my_map.put("cptID", -1);
                rank_map.remove("cptID");
                rank_map.put("eachPageNum", 50);
            }
            // queryType 3 is set for every mode, then replaced by 2 for FAV_RANK_ERROR before
            // frErrorTest runs.
            rank_map.put("queryType", 3);
            switch (pageType) {
                case "MY_ERROR":
                    errorTest();
                    break;
                case "MY_COLLECT":
                    getFav();
                    break;
                case "MY_NOTES":
                    noteTest();
                    break;
                case "RANK_ERROR":
                    rank_map.put("queryType", 3);
                    frErrorTest();
                    break;
                case "FAV_RANK_ERROR":
                    rank_map.put("queryType", 2);
                    frErrorTest();
                    break;
            }
        });

        // Tapping the drawer's own view closes it without changing the filter.
        mContext.menu.setOnClickListener(view -> {
            mContext.menu.setVisibility(View.GONE);
        });
    }

    /**
     * 移除错题
     */
    private void removeError(int position) {
        // Only the first test item of the tapped style item is used. Its allTestID looks up the
        // info bean, which supplies the chapter, table, source, subject and style ids. An empty
        // test item list makes get(0) throw IndexOutOfBoundsException.
        ExamTestBean.TestBean.StyleItemsBean styleItem = mModel.getData().get(position);
        ExamTestBean.TestBean.StyleItemsBean.TestItemsBean testItem = styleItem.getTestItems().get(0);
        ExamTestBean.InfoBean bean = mModel.getInfoBean(testItem.getAllTestID());

        // The update re-submits the stored answer as both lastUserReply and testReply. It sends
        // the style item's score as both score and lastUserScore, along with the user's ids and
        // examType 3.
        Map<String, Object> map = new HashMap<>();
        map.put("examHistoryID", mModel.getExamHistoryID());
        map.put("appID", loginBean.getAppID());
        map.put("userID", loginBean.getUserID());

        map.put("cptID", bean.getCptID());
        map.put("allTestID", bean.getAllTestID());
        map.put("childTableID", bean.getChildTableID());
        map.put("childTableName", styleItem.getType());

        map.put("srcID", bean.getSrcID());
        map.put("sbjID", bean.getSbjID());
        map.put("styleID", bean.getStyleID());
        map.put("lastUserReply", testItem.getAnswer());
        map.put("score", styleItem.getScore());
        map.put("lastUserScore", styleItem.getScore());
        map.put("userName", loginBean.getUserName());
        map.put("guid", loginBean.getGuid());
        // 答题使用的时间
        map.put("spendTime", 1);
        //答题模式
        map.put("examType", 3);
        map.put("testReply", testItem.getAnswer());

        // This dialog is closed by the reload triggered on a 200 reply. The 401, other-status and
        // failure paths here dismiss it directly.
        dialog = SlipDialog.getInstance().loadingDialog(mContext);
        // The request goes through AnsReq's schedulers. The observer's callbacks handle the reply
        // status and network failures.
        AnsReq.getInstance()
                .getService(AnsApi.class)
                .updateUserReply(map)
                .compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // Status 200 reloads the list, 401 logs the user out, and any other status
                        // shows a toast. A network failure is logged and shows a toast.
                        if (model.getStatus() == 200) {
                            //重新加载错题数据
                            errorTest();
                        } else if (model.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, "移除错题失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "updateUserReply is error:\n" + e.toString());
                        dialog.dismiss();
                        ToastUtil.centerToast(mContext, "移除错题失败");
                    }
                }));
    }

    /**
     * 删除收藏
     */
    private void deleteFav(int position) {
        // The same lookup as removeError. Only appID, guid, allTestID and childTableID are sent to
        // identify the favourite.
        ExamTestBean.TestBean.StyleItemsBean examItem = mModel.getData().get(position);
        ExamTestBean.TestBean.StyleItemsBean.TestItemsBean testItemsBean = examItem.getTestItems().get(0);
        //获取info，用于获取allTestID, childTableID
        ExamTestBean.InfoBean info = mModel.getInfoBean(testItemsBean.getAllTestID());

        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("allTestID", info.getAllTestID());
        map.put("childTableID", info.getChildTableID());

        // The new loading dialog replaces the field. After a 200 reply, getFav's reply dismisses
        // it.
        dialog = SlipDialog.getInstance().loadingDialog(mContext);
        AnsReq.getInstance()
                .getService(AnsApi.class)
                .deleteUserFavs(map)
                .compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // Status handling matches removeError: 200 reloads favourites, 401 logs
                        // out, and any other status shows the failure toast.
                        if (model.getStatus() == 200) {
                            //重新加载收藏数据
                            getFav();
                        } else if (model.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, "移除收藏失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "cancel user fav is error:\n" + e.toString());
                        dialog.dismiss();
                        ToastUtil.centerToast(mContext, "移除收藏失败");
                    }
                }));
    }

    /**
     * 删除笔记
     */
    private void deleteNote(int position) {
        // Same pattern as deleteFav, sent to deleteUserNote. A 200 reply reloads notes through
        // noteTest.
        ExamTestBean.TestBean.StyleItemsBean examItem = mModel.getData().get(position);
        ExamTestBean.TestBean.StyleItemsBean.TestItemsBean testItemsBean = examItem.getTestItems().get(0);
        //获取info，用于获取allTestID, childTableID
        ExamTestBean.InfoBean info = mModel.getInfoBean(testItemsBean.getAllTestID());

        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("allTestID", info.getAllTestID());
        map.put("childTableID", info.getChildTableID());

        dialog = SlipDialog.getInstance().loadingDialog(mContext);
        AnsReq.getInstance()
                .getService(AnsApi.class)
                .deleteUserNote(map)
                .compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean model) {
                        // The reload runs from page curPage with the current my_map, so the user
                        // stays on the same page and chapter.
                        if (model.getStatus() == 200) {
                            //重新加载笔记数据
                            noteTest();
                        } else if (model.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, "移除笔记失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "cancel user fav is error:\n" + e.toString());
                        dialog.dismiss();
                        ToastUtil.centerToast(mContext, "移除笔记失败");
                    }
                }));
    }

    @Override
    public void initParam() {
        // initParam copies the shared paging fields into both maps. rank_map keeps the
        // eachPageNum and cptID the menu set. my_map's cptID defaults to -1 until the menu sets one.
        Map<String, Object> map = new HashMap<>();

        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("curPage", curPage);
        // Every list defaults to 50 per page. rank_map's own value is restored after the putAll
        // below.
        map.put("eachPageNum", 50);

        my_map.putAll(map);
        my_map.put("appEName", loginBean.getAppEName());
        my_map.put("queryTestInfo", 0);
        my_map.put("queryKnowledge", 0);
        // Only the first call sets -1 here. After that the value the drawer chose survives paging.
        if (!my_map.containsKey("cptID")) {
            my_map.put("cptID", -1);
        }
        my_map.put("oldFirst", oldFirst);
        // For example, after a chapter pick rank_map holds eachPageNum 500. putAll writes 50, and
        // 500 is put back. On the very first call the lookup is null, so 50 stays.
        Object rankPageNum = rank_map.get("eachPageNum");
        rank_map.putAll(map);
        if (rankPageNum != null) {
            rank_map.put("eachPageNum", rankPageNum);
        }

        // Picks the loader. The two rank modes set queryType first, because frErrorTest sends
        // rank_map as it stands.
        switch (pageType) {
            case "MY_ERROR":
                errorTest();
                break;
            case "MY_COLLECT":
                getFav();
                break;
            case "MY_NOTES":
                noteTest();
                break;
            case "RANK_ERROR":
                rank_map.put("queryType", 3);
                frErrorTest();
                break;
            case "FAV_RANK_ERROR":
                rank_map.put("queryType", 2);
                frErrorTest();
                break;
        }
    }

    /**
     * 获取我的错题解析
     */
    @Override
    public void errorTest() {
        // Sends my_map as it stands. On status 200 the reply replaces the model's data, the view
        // refreshes, and the current dialog closes. That is the constructor's dialog on first
        // load, or a delete's dialog after a removal.
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .errorTest(my_map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> model) {
                        // Status 401 closes the dialog and logs out. Any other status shows the
                        // server's message. The model keeps its previous data on these paths.
                        if (model.getStatus() == 200) {
                            mModel.setData(model.getData());
                            notifyData();
                            dialog.dismiss();
                        } else if (model.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get my error test is error:\n" + e.toString());
                        dialog.dismiss();
                        ToastUtil.centerToast(mContext, "加载失败");
                    }
                }));
    }

    /**
     * 获取我的收藏解析
     */
    @Override
    public void getFav() {
        // Same handling as errorTest, sent to the favourites endpoint. deleteFav also calls it to
        // reload.
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .getFav(my_map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> model) {
                        if (model.getStatus() == 200) {
                            mModel.setData(model.getData());
                            notifyData();
                            dialog.dismiss();
                        } else if (model.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user collect is error:\n" + e.toString());
                        dialog.dismiss();
                        ToastUtil.centerToast(mContext, "加载失败");
                    }
                }));
    }

    /**
     * 获取我的笔记解析
     */
    @Override
    public void noteTest() {
        // Same handling as errorTest, sent to the notes endpoint. deleteNote also calls it to
        // reload.
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .noteTest(my_map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> model) {
                        if (model.getStatus() == 200) {
                            mModel.setData(model.getData());
                            notifyData();
                            dialog.dismiss();
                        } else if (model.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get user notes is error:\n" + e.toString());
                        dialog.dismiss();
                        ToastUtil.centerToast(mContext, "加载失败");
                    }
                }));
    }

    /**
     * 获取易错题解析
     */
    @Override
    public void frErrorTest() {
        // Unlike the other loaders it sends rank_map, so its page size and chapter filter follow
        // the drawer. queryType must already be set by initParam or the drawer listener.
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .frErrorTest(rank_map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> model) {
                        if (model.getStatus() == 200) {
                            mModel.setData(model.getData());
                            notifyData();
                            dialog.dismiss();
                        } else if (model.getStatus() == 401) {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get easy error test is error:" + e.toString());
                        dialog.dismiss();
                        ToastUtil.centerToast(mContext, "加载失败");
                    }
                }));
    }

    @Override
    public void showMenu() {
        // Asks for the first page of up to 500 catalogue entries.
        Map<String, Object> map = new HashMap<>();

        map.put("appID", loginBean.getAppID());
        map.put("appEName", loginBean.getAppEName());
        map.put("userID", loginBean.getUserID());
        map.put("curPage", 0);
        map.put("guid", loginBean.getGuid());
        map.put("eachPageNum", 500);

        // Mode to parameters: RANK_ERROR is queryType 3, types 0. FAV_RANK_ERROR is 2 and 0.
        // MY_ERROR is 2 and 1. MY_COLLECT is 2 and 2. Anything else, including MY_NOTES or a null
        // pageType, is 2 and 3.
        if (TextUtils.equals(pageType, "RANK_ERROR")) {
            map.put("queryType", 3);
            map.put("types", 0);
        } else {
            map.put("queryType", 2);

            if (TextUtils.equals(pageType, "FAV_RANK_ERROR")) {
                map.put("types", 0);
            } else if (TextUtils.equals(pageType, "MY_ERROR")) {
                map.put("types", 1);
            } else if (TextUtils.equals(pageType, "MY_COLLECT")) {
                map.put("types", 2);
            } else {
                map.put("types", 3);
            }
        }

        // The catalogue is fetched only while the model's menu list is empty. Later opens reuse it
        // and only show the drawer.
        if (mModel.getMenuData().isEmpty()) {
            ExaReq.getInstance()
                    .getService(ExaApi.class)
                    .catalogList(map)
                    .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<CatalogBean>>>() {
                        @Override
                        public void onSuccess(BaseBean<List<CatalogBean>> model) {
                            if (model.getStatus() == 200) {
                                // The drawer opens only after the data arrives. A non-200 status
                                // or a failure leaves it hidden, and a failure is only logged.
                                mModel.setMenuData(model.getData());
                                mContext.menu.setVisibility(View.VISIBLE);
                                menuAdapter.setNewData(mModel.getMenuData());
                            } else if (model.getStatus() == 401) {
                                LogoutUtil.getInstant().logout(mContext);
                            } else {
                                ToastUtil.centerToast(mContext, model.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(TAG, "Get catalogList menu data is error:\n" + e.toString());
                        }
                    }));
        } else {
            mContext.menu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pages at the page size the list requests use: a rank list narrowed to a chapter asks for
     * 500 a page (rank_map's eachPageNum), every other list for 50.
     */
    private int maxPage() {
        // The two rank modes read rank_map's page size. If it is missing or not an Integer, 50 is
        // used, the same value the personal lists request.
        boolean rank = "RANK_ERROR".equals(pageType) || "FAV_RANK_ERROR".equals(pageType);
        Object size = rank ? rank_map.get("eachPageNum") : null;
        // For example, a rank list narrowed to a chapter passes 500, and a personal list passes
        // 50.
        return mModel.getMaxPage(size instanceof Integer ? (Integer) size : 50);
    }

    private void notifyData() {

        // A count of 37 shows as the title followed by "(37)". An empty result shows the bare
        // title and hides the catalogue button, so the drawer can't open on an empty list.
        if (mModel.getCount() != 0) {
            mContext.title.setText(title + String.format("(%d)", mModel.getCount()));
            mContext.typeMenu.setVisibility(View.VISIBLE);
        } else {
            mContext.title.setText(title);
            mContext.typeMenu.setVisibility(View.GONE);
        }
        // The adapter gets the current page together with the new data, then the list scrolls back
        // to the top.
        adapter.setNewData(curPage, mModel.getInfoData(), mModel.getData());
        //试题解析滚动到最上方
        mContext.detail.scrollToPosition(0);
        //设置底部
        if (maxPage() > 1) {
            mContext.foot.setVisibility(View.VISIBLE);
        } else {
            mContext.foot.setVisibility(View.GONE);
        }

        //设置第几页
        mContext.page.setText(String.format("第%d页", curPage + 1));
        // curPage 0 is checked first. With three pages, index 0 dims and disables previous, index
        // 2 dims and disables next, and index 1 enables both.
        if (curPage == 0) {
            mContext.previous.setTextColor(mContext.getResources().getColor(R.color.color_CCC));
            mContext.next.setTextColor(mContext.getResources().getColor(R.color.color_333));

            mContext.previous.setEnabled(false);
            mContext.next.setEnabled(true);

            // Tints use the start drawable of previous and the end drawable of next, matching the
            // slots they are set back into below.
            DrawableCompat.setTint(drawablePres[0], mContext.getResources().getColor(R.color.color_CCC));
            DrawableCompat.setTint(drawableNext[2], mContext.getResources().getColor(R.color.color_333));
        } else if (curPage == maxPage() - 1) {
            mContext.previous.setEnabled(true);
            mContext.next.setEnabled(false);

            mContext.previous.setTextColor(mContext.getResources().getColor(R.color.color_333));
            mContext.next.setTextColor(mContext.getResources().getColor(R.color.color_CCC));

            DrawableCompat.setTint(drawablePres[0], mContext.getResources().getColor(R.color.color_333));
            DrawableCompat.setTint(drawableNext[2], mContext.getResources().getColor(R.color.color_CCC));
        } else {
            mContext.previous.setEnabled(true);
            mContext.next.setEnabled(true);

            mContext.previous.setTextColor(mContext.getResources().getColor(R.color.color_333));
            mContext.next.setTextColor(mContext.getResources().getColor(R.color.color_333));

            DrawableCompat.setTint(drawablePres[0], mContext.getResources().getColor(R.color.color_333));
            DrawableCompat.setTint(drawableNext[2], mContext.getResources().getColor(R.color.color_333));
        }

        // Re-attaching the tinted drawables puts previous's icon on the left and next's on the
        // right at their intrinsic size.
        mContext.previous.setCompoundDrawablesWithIntrinsicBounds(drawablePres[0], null, null, null);
        mContext.next.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableNext[2], null);
    }
}
