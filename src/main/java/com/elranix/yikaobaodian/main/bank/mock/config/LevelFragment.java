/*
 * Hosts the last page of the mock-exam setup, where the user picks one of three question-priority
 * rules and then submits the whole configuration. Three rows act as a single-choice group, and
 * their selected state decides the rule number. On submit, the chosen rule is merged with the rule
 * ID from the launching intent and with the range and style lists that MockConfigActivity holds.
 * The result is serialised to JSON and saved through ExaApi.setConfig. Only a 200 reply opens
 * AnswerCardActivity, which receives the same JSON string.
 */
package com.elranix.yikaobaodian.main.bank.mock.config;

import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.elranix.yikaobaodian.entity.ConfigBean;
import com.elranix.yikaobaodian.entity.ConfigJson;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LevelFragment extends BaseFragment {

    @BindView(R.id.iv_level_random)
    ImageView randomIcon;
    @BindView(R.id.rl_level_random)
    RelativeLayout random;
    @BindView(R.id.iv_level_error)
    ImageView errorIcon;
    @BindView(R.id.rl_level_error)
    RelativeLayout error;
    @BindView(R.id.iv_level_no_do)
    ImageView noDoIcon;
    @BindView(R.id.rl_level_no_do)
    RelativeLayout noDo;
    @BindView(R.id.iv_error_hint)
    ImageView errorHint;
    @BindView(R.id.iv_no_do_hint)
    ImageView noDoHint;
    @BindView(R.id.btn_enter)
    Button enterExam;

    /**
     * Stays 0 until the page is first shown to the user, then becomes 1, so setUserVisibleHint
     * runs initData at most once.
     */
    private int isCheck = 0;
    /**
     * Holds the host activity, cast in initData. Submit reads the chapter IDs, class IDs and
     * styles gathered by the earlier pages from it, and the toasts use it as their context.
     */
    private MockConfigActivity mContext;
    /**
     * Written on submit just before setConfig runs. The server request and the AnswerCardActivity
     * extra both use this one string, so the two always match.
     */
    private String simulationExamJson;
    private Gson mGson;

    @Override
    protected void listener() {
        // Each of the three row listeners selects its own row, clears the other two and swaps the
        // icons to match. This keeps exactly one row selected after any click, and submit reads
        // that state.
        random.setOnClickListener(view -> {
            random.setSelected(true);
            error.setSelected(false);
            noDo.setSelected(false);
            randomIcon.setImageResource(R.mipmap.selected);
            errorIcon.setImageResource(R.mipmap.select);
            noDoIcon.setImageResource(R.mipmap.select);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        error.setOnClickListener(view -> {
            random.setSelected(false);
            error.setSelected(true);
            noDo.setSelected(false);
            randomIcon.setImageResource(R.mipmap.select);
            errorIcon.setImageResource(R.mipmap.selected);
            noDoIcon.setImageResource(R.mipmap.select);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        noDo.setOnClickListener(view -> {
            random.setSelected(false);
            error.setSelected(false);
            noDo.setSelected(true);
            randomIcon.setImageResource(R.mipmap.select);
            errorIcon.setImageResource(R.mipmap.select);
            noDoIcon.setImageResource(R.mipmap.selected);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The two hint icons only show an explanatory toast and do not change the selection.
        errorHint.setOnClickListener(view -> {
            ToastUtil.centerToast(mContext, "优先抽取错题提示");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        noDoHint.setOnClickListener(view -> {
            ToastUtil.centerToast(mContext, "优先抽取未做题提示");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        enterExam.setOnClickListener(view -> {
            // The config is built and sent only when Utils.isClickAllowed() returns true. The click
            // is tracked in either case.
            if (Utils.isClickAllowed()) {
                mGson = new Gson();
                ConfigJson configJson = new ConfigJson();
                configJson.setUserID(loginBean.getUserID());
                configJson.setAppEName(loginBean.getAppEName());
                // The rule ID comes from the "userConfig" extra. When that extra is absent, an
                // empty string is sent instead.
                ConfigBean.ArrConfigsBean configsBean = (ConfigBean.ArrConfigsBean) mContext.getIntent().getSerializableExtra("userConfig");
                configJson.setSimulationExamRuleID(configsBean != null ? configsBean.getSimulationExamRuleID() : "");
                configJson.setConfigTitle("模拟考场");
                // The edit time is the device's local time in the pattern shown, for example
                // "2024-01-05 09:30:00" style, as a plain string.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = df.format(new Date());
                configJson.setConfigEditTime(date);
                // Builds two separate items: the first carries the chapter-class and chapter IDs,
                // and the second carries only the question styles.
                List<ConfigJson.ConfigItemsBean> configItemsBeans = new ArrayList<>();
                configItemsBeans.clear();
                ConfigJson.ConfigItemsBean configItemsIDs = new ConfigJson.ConfigItemsBean();
                ConfigJson.ConfigItemsBean configItemsStyles = new ConfigJson.ConfigItemsBean();
                configItemsIDs.setCPTClassIDS(mContext.getCptClassIds());
                configItemsIDs.setCPTIDS(mContext.getCptIds());
                configItemsStyles.setStyles(mContext.getStyles());
                configItemsBeans.add(configItemsIDs);
                configItemsBeans.add(configItemsStyles);
                configJson.setConfigItems(configItemsBeans);
                // Maps the selection to a rule number. Random gives 0, the error row gives 1, and
                // any other state gives 2, including the no-do row or no selection at all.
                configJson.setRule(random.isSelected() ? 0 : (error.isSelected() ? 1 : 2));
                simulationExamJson = mGson.toJson(configJson);
                setConfig();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Sends the saved JSON with the user's app ID and guid. A 200 status opens the answer card
     * with the same JSON, a 401 status logs the user out, and any other status shows the server's
     * message as a toast.
     */
    private void setConfig() {
        ExaReq.getInstance().getService(ExaApi.class).setConfig(loginBean.getAppID(),
                simulationExamJson, loginBean.getGuid(), "模拟考场").compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    Intent jumpIntent = new Intent(mContext, AnswerCardActivity.class);
                    jumpIntent.putExtra("title", "模拟考场");
                    jumpIntent.putExtra("examType", "sjmk");
                    jumpIntent.putExtra("simulationExamJson", simulationExamJson);
                    jumpIntent.putExtra("location", "模拟考场");
                    nextActivity(jumpIntent, true);
                } else if (baseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A network or parse failure is only logged, so the user stays on this page with
                // no feedback.
                Log.e(TAG, "保存模拟考场设置的配置错误：\n" + e.toString());
            }
        }));
    }

    @Override
    public int getLayId() {
        return R.layout.fragment_level;
    }

    @Override
    public void initData() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // MockConfigActivity. Random is preselected so submit always has a defined rule.
        mContext = (MockConfigActivity) getActivity();
        random.setSelected(true);
        randomIcon.setImageResource(R.mipmap.selected);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check waits for the page to become visible and lets the first such call trigger
        // initData, ignoring every later call.
        if (isVisibleToUser && isCheck == 0) {
            isCheck = 1;
            initData();
        }
    }
}
