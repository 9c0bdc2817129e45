/*
 * Review hub screen that shows six shortcut tiles in a two-column grid. Each tile is built from
 * three parallel arrays of titles, subtitles and icons. A tap is resolved by looking up the tile's
 * title. Every tile except search opens W_DetailActivity with a "pageType" extra. The search tile
 * opens SearchTestActivity. Before starting a screen, each tap records a global location title in
 * Constants and an analytics button event.
 */
package com.elranix.yikaobaodian.main.bank.wgzx;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.BankPointBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.main.bank.adapters.PointAdapter;
import com.elranix.yikaobaodian.main.bank.point.SearchTestActivity;
import com.elranix.yikaobaodian.main.bank.point.W_DetailActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;

import java.util.ArrayList;
import java.util.List;

public class WenGuZxActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_wgzx)
    RecyclerView wgzxList;
    private LoginBean loginBean;
    private List<BankPointBean> pointBeans = new ArrayList<>();
    private PointAdapter adapter;
    /**
     * titles, content and iconIds are read with the same index in getPoint, so all three must keep
     * the same length and order.
     */
    private String[] titles = {"我的错题", "我的收藏", "我的笔记", "查找试题", "易错试题", "热点试题"};
    private String[] content = {"个人错题 差漏补缺", "我的收藏 好题汇总", "个人笔记 随心记录", "海量题库 精确查找", "高频错题 逐一攻破", "精华好题 热门排行"};
    private int[] iconIds = {R.mipmap.icon_my_error_bank, R.mipmap.icon_my_collect, R.mipmap.icon_my_notes, R.mipmap.icon_bank_search, R.mipmap.icon_easy_error_bank, R.mipmap.icon_hot_bank};

    @Override
    public int getLayId() {
        return R.layout.activity_wen_guzx;
    }

    @Override
    public void initData() {
        // The user info is loaded from SPUtils under the "userInfo" key.
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        title.setText(getString(R.string.wgzx));
        getPoint();
    }


    @Override
    public void adapter() {
        // The adapter receives both the current list size and the list itself, so pointBeans
        // should already be filled when this runs.
        adapter = new PointAdapter(pointBeans.size(), pointBeans);
        wgzxList.setLayoutManager(new GridLayoutManager(mContext, 2));
        wgzxList.setAdapter(adapter);
        OnListener();
    }

    private void OnListener() {
        // position indexes titles directly, which only holds because getPoint adds beans in array
        // order. For example, position 1 gives "我的收藏" and pageType MY_COLLECT.
        adapter.setListener((view, position) -> {
            Intent intent = new Intent(mContext, W_DetailActivity.class);
            intent.putExtra("title", titles[position]);
            // The switch matches the title text, so changing a string in titles means changing its
            // case label too. Otherwise the tap silently does nothing.
            switch (titles[position]) {
                case "我的收藏":
                    Constants.LOCATION_TITLE = getString(R.string.my_collect);
                    SensersAnalyticsUntil.addButton(view, getString(R.string.my_collect));
                    intent.putExtra("pageType", "MY_COLLECT");
                    nextActivity(intent, false);
                    break;
                case "我的错题":
                    Constants.LOCATION_TITLE = getString(R.string.my_error);
                    SensersAnalyticsUntil.addButton(view, getString(R.string.my_error));
                    intent.putExtra("pageType", "MY_ERROR");
                    nextActivity(intent, false);
                    break;
                case "我的笔记":
                    Constants.LOCATION_TITLE = getString(R.string.my_notes);
                    SensersAnalyticsUntil.addButton(view, getString(R.string.my_notes));
                    intent.putExtra("pageType", "MY_NOTES");
                    nextActivity(intent, false);
                    break;
                case "查找试题":
                    Constants.LOCATION_TITLE = getString(R.string.my_test_search);
                    SensersAnalyticsUntil.addButton(view, getString(R.string.my_test_search));
                    // Search opens its screen by class, so the prepared intent and its "title"
                    // extra are not passed along.
                    nextActivity(SearchTestActivity.class, false);
                    break;
                case "易错试题":
                    Constants.LOCATION_TITLE = getString(R.string.my_test_error);
                    SensersAnalyticsUntil.addButton(view, getString(R.string.my_test_error));
                    intent.putExtra("pageType", "RANK_ERROR");
                    nextActivity(intent, false);
                    break;
                case "热点试题":
                    Constants.LOCATION_TITLE = getString(R.string.my_test_hot);
                    SensersAnalyticsUntil.addButton(view, getString(R.string.my_test_hot));
                    intent.putExtra("pageType", "FAV_RANK_ERROR");
                    nextActivity(intent, false);
                    break;
            }
        });
    }

    /**
     * The list is cleared first so that repeated calls rebuild the same six beans instead of
     * appending duplicates.
     */
    private void getPoint() {
        pointBeans.clear();
        for (int i = 0; i < titles.length; i++) {
            BankPointBean bp = new BankPointBean();
            bp.setTitle(titles[i]);
            bp.setImageId(iconIds[i]);
            bp.setContent(content[i]);
            pointBeans.add(bp);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key finishes the screen and consumes the event. Every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backOnClick(View v) {
        finish();
    }
}
