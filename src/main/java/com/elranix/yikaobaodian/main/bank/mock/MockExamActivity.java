/*
 * Menu screen that shows exam modes as a two-column grid of cards and opens the matching screen
 * when a card is tapped. getPoint builds one BankPointBean per entry in titles and pairs it with
 * the same index of content and iconIds. The adapter shows that list. The tap handler looks up the
 * tapped position in titles, so the card order and the titles array must stay aligned.
 */
package com.elranix.yikaobaodian.main.bank.mock;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.BankPointBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.main.bank.adapters.PointAdapter;
import com.elranix.yikaobaodian.main.bank.mock.point.MockTestActivity;
import com.elranix.yikaobaodian.main.bank.mock.point.RandomTestActivity;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.elranix.yikaobaodian.web.WebShowActivity;

import java.util.ArrayList;
import java.util.List;

public class MockExamActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_mock)
    RecyclerView mockExam;
    private PointAdapter adapter;
    private List<BankPointBean> pointBeans = new ArrayList<>();
    /**
     * The three arrays are read together by index, and titles sets how many cards are built, so
     * content and iconIds need at least as many entries.
     */
    private String[] titles = {"模拟试题", "随机考试"};
    private String[] content = {"仿真试卷 知根知底", "模拟考试 还原现场"};
    private int[] iconIds = {R.mipmap.icon_mock, R.mipmap.icon_random, R.mipmap.icon_rjdh};

    @Override
    public int getLayId() {
        return R.layout.activity_mock_exam;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.mock_exam));

        getPoint();
    }

    @Override
    public void adapter() {
        // The adapter receives pointBeans, the list that getPoint fills, along with its size at
        // this moment.
        adapter = new PointAdapter(pointBeans.size(), pointBeans);
        mockExam.setLayoutManager(new GridLayoutManager(mContext, 2));
        mockExam.setAdapter(adapter);
        onListener();
    }

    private void onListener() {
        adapter.setListener((view, position) -> {
            // The tap is reported to analytics with the card's title before any navigation.
            SensersAnalyticsUntil.addButton(view, titles[position]);
            switch (titles[position]) {
                case "模拟试题":
                    nextActivity(MockTestActivity.class, false);
                    break;
                case "随机考试":
                    // The random exam depends on the stored module info: members go to the random
                    // test, and everyone else gets the not-a-member dialog.
                    ModuleInfoXBean baseInfo = SPUtils.getInstance().getData(mContext, "moduleInfoX", ModuleInfoXBean.class);
                    if (baseInfo.getBaseTest().getIsVip()) {
                        nextActivity(RandomTestActivity.class, false);
                    } else {
                        SlipDialog.getInstance().doNotVip(mContext);
                    }
                    break;
                case "人机对话":
                    Intent intent = new Intent(mContext, WebShowActivity.class);
                    intent.putExtra("title", "人机对话");
                    intent.putExtra("url", "http://img.example/hl/img/personM.0784ccc2.jpg");
                    nextActivity(intent, false);
                    break;
            }
        });
    }

    private void getPoint() {
        // Clearing first keeps a repeat call from doubling the cards.
        pointBeans.clear();
        for (int i = 0; i < titles.length; i++) {
            BankPointBean bp = new BankPointBean();
            bp.setTitle(titles[i]);
            bp.setContent(content[i]);
            bp.setImageId(iconIds[i]);
            pointBeans.add(bp);
        }
    }

    public void backOnClick(View view) {
        finish();
    }
}
