/*
 * Builds a bottom-anchored dialog in one of two modes chosen by the constructor: a two-per-row
 * grid of video entries that reports the picked index through an ItemViewClickListener, or a
 * feedback form whose seven toggle tags collect numeric codes 21 to 27 into errorType alongside
 * free text. Both constructors inflate their own layout and store an anchor view, which onCreate
 * later reads to size the window, so the constructor has always run before that read. In feedback
 * mode the tag handlers and the text watcher keep submit enabled only while the text is non-empty
 * and at least one code is chosen. Callers read the results through getInputFeedback and
 * getErrorType.
 */
package com.elranix.yikaobaodian.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.elranix.yikaobaodian.main.course.videoplayexam.adapter.VideoListAdapter;
import com.elranix.yikaobaodian.utils.RecycleViewDivider;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class VideoDialog extends Dialog {
    /**
     * Private copy of the caller's video entries, filled once in the video-list constructor and
     * handed to VideoListAdapter.
     */
    private List<ExamVideoListBean.ChildsBean.NamesBean> dataList = new ArrayList<>();
    /**
     * Child adapters given to the DelegateAdapter; only the single VideoListAdapter is ever added.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Selected feedback codes; each tag adds its code when selected and removes it when
     * deselected, so a code is present at most once.
     */
    private List<Integer> errorType = new ArrayList<>();
    /**
     * Set only by the feedback constructor, so getInputFeedback and setSubmitStatus require a
     * dialog built that way.
     */
    private EditText inputFeedback;
    private Button submit;
    /**
     * Anchor view whose layout-params height is subtracted from the screen height in onCreate.
     */
    private View view;

    public VideoDialog(Context mContext,View anchor, int mPosition, String title
            , List<ExamVideoListBean.ChildsBean.NamesBean> data, ItemViewClickListener itemViewClickListener) {
        // The VideoDialog style is applied here, before any content is set.
        super(mContext, R.style.VideoDialog);
        View convertView = this.getLayoutInflater().inflate(R.layout.dialog_video_list, null);
        // requestWindowFeature must run before setContentView, otherwise Android rejects the
        // feature request once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
        this.view = anchor;
        RecyclerView rv_video = convertView.findViewById(R.id.rv_video);
        ImageView iv_close = convertView.findViewById(R.id.iv_close);
        TextView tv_class_name = convertView.findViewById(R.id.tv_class_name);
        tv_class_name.setText(title);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        // Four spans with each item spanning 2 places two videos per row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        dataList.clear();
        // addAll copies the elements into this dialog's own list, so later structural changes to
        // the caller's list do not reach the adapter.
        dataList.addAll(data);
        // The list size and the incoming mPosition are passed so the adapter knows how many items
        // to draw and which one starts as current.
        VideoListAdapter videoListAdapter = new VideoListAdapter(gridLayoutHelper, dataList, dataList.size(), mPosition);
        adapters.add(videoListAdapter);
        delegateAdapter.clear();
        delegateAdapter.addAdapters(adapters);
        rv_video.setLayoutManager(layoutManager);
        rv_video.setAdapter(delegateAdapter);
        // Two dividers of 20 each in the white colour add spacing both between rows and between
        // columns.
        rv_video.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 20, mContext.getResources().getColor(R.color.color_white)));
        rv_video.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 20, mContext.getResources().getColor(R.color.color_white)));
        // setPosition runs first so getPosition returns the tapped index. With no listener the tap
        // only updates the adapter and the dialog stays open; with one, the index is reported and
        // the dialog closes.
        videoListAdapter.setListener((v, position) -> {
            videoListAdapter.setPosition(position);
            if (itemViewClickListener != null){
                itemViewClickListener.viewClickListener(v,videoListAdapter.getPosition());
                dismiss();
            }
        });

        iv_close.setOnClickListener(view -> {
            dismiss();
            // Reports the click to the Sensors Data analytics SDK after dismissing; each click
            // handler here ends the same way.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Feedback-form mode: the confirm listener fires only from submit, and only when the text box
     * is non-empty.
     */
    public VideoDialog(Context mContext,View anchor, View.OnClickListener onBtnConmfirmClickListener) {
        super(mContext, R.style.VideoDialog);
        View convertView = this.getLayoutInflater().inflate(R.layout.include_video_feedbck, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
        // Assigned through this because the local TextView named view below shadows the field.
        this.view = anchor;
        TextView teacherProblem = convertView.findViewById(R.id.tv_feedback_21);
        TextView videoProblem = convertView.findViewById(R.id.tv_feedback_22);
        TextView audioProblem = convertView.findViewById(R.id.tv_feedback_23);
        TextView videoContentProblem = convertView.findViewById(R.id.tv_feedback_24);
        TextView pointImgProblem = convertView.findViewById(R.id.tv_feedback_25);
        TextView otherProblem = convertView.findViewById(R.id.tv_feedback_26);
        TextView examTestProblem = convertView.findViewById(R.id.tv_feedback_27);
        TextView view = convertView.findViewById(R.id.tv_feedback_length);
        inputFeedback = convertView.findViewById(R.id.et_feedback);
        submit = convertView.findViewById(R.id.btn_submit);
        View view_line = convertView.findViewById(R.id.view_line);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        ImageView iv_img = convertView.findViewById(R.id.iv_img);
        ImageView iv_close = convertView.findViewById(R.id.iv_close);
        // The shared header is switched to feedback appearance: divider hidden, image and close
        // button shown.
        view_line.setVisibility(View.GONE);
        iv_img.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.VISIBLE);
        iv_close.setOnClickListener(view1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        tv_name.setText(mContext.getText(R.string.video_feedback));
        errorType.clear();
        // The text box is empty right after inflation, so submit always starts disabled.
        if (inputFeedback.getText().toString().length() == 0 || errorType.isEmpty()) {
            submit.setEnabled(false);
        }
        // Every tag handler follows the same pattern. Selecting toggles the state, adds the code
        // and paints the text white; because the list is then non-empty, only the text length
        // decides submit. Deselecting paints it grey, removes the code and rechecks both
        // conditions.
        teacherProblem.setOnClickListener(v -> {
            teacherProblem.setSelected(!teacherProblem.isSelected());
            if (teacherProblem.isSelected()) {
                errorType.add(21);
                if (inputFeedback.getText().toString().length() == 0) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }
                teacherProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                teacherProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                // The Integer cast selects remove(Object), deleting the value 21 rather than the
                // element at index 21.
                errorType.remove((Integer) 21);
                setSubmitStatus();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        videoProblem.setOnClickListener(v -> {
            videoProblem.setSelected(!videoProblem.isSelected());
            if (videoProblem.isSelected()) {
                errorType.add(22);
                if (inputFeedback.getText().toString().length() == 0) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }
                videoProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                videoProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove((Integer) 22);
                setSubmitStatus();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        audioProblem.setOnClickListener(v -> {
            audioProblem.setSelected(!audioProblem.isSelected());
            if (audioProblem.isSelected()) {
                errorType.add(23);
                if (inputFeedback.getText().toString().length() == 0) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }
                audioProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                audioProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove((Integer) 23);
                setSubmitStatus();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        videoContentProblem.setOnClickListener(v -> {
            videoContentProblem.setSelected(!videoContentProblem.isSelected());
            if (videoContentProblem.isSelected()) {
                errorType.add(24);
                if (inputFeedback.getText().toString().length() == 0) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }
                videoContentProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                videoContentProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove((Integer) 24);
                setSubmitStatus();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        pointImgProblem.setOnClickListener(v -> {
            pointImgProblem.setSelected(!pointImgProblem.isSelected());
            if (pointImgProblem.isSelected()) {
                errorType.add(25);
                if (inputFeedback.getText().toString().length() == 0) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }
                pointImgProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                pointImgProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove((Integer) 25);
                setSubmitStatus();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The exam-test tag uses code 27 and is wired before the other tag, which uses 26; the
        // order of codes in errorType follows the order of taps, not of wiring.
        examTestProblem.setOnClickListener(v -> {
            examTestProblem.setSelected(!examTestProblem.isSelected());
            if (examTestProblem.isSelected()) {
                errorType.add(27);
                if (inputFeedback.getText().toString().length() == 0) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }
                examTestProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                examTestProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove((Integer) 27);
                setSubmitStatus();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        otherProblem.setOnClickListener(v -> {
            otherProblem.setSelected(!otherProblem.isSelected());
            if (otherProblem.isSelected()) {
                errorType.add(26);
                if (inputFeedback.getText().toString().length() == 0) {
                    submit.setEnabled(false);
                } else {
                    submit.setEnabled(true);
                }
                otherProblem.setTextColor(mContext.getResources().getColor(R.color.color_white));
            } else {
                otherProblem.setTextColor(mContext.getResources().getColor(R.color.color_999));
                errorType.remove((Integer) 26);
                setSubmitStatus();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Rechecks submit after every edit, so clearing the text disables it even while tags stay
        // selected.
        inputFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmitStatus();
            }
        });

        // TextUtils.isEmpty guards the case where submit was clicked while empty. The dialog
        // closes only when a listener exists, which reads its values via the getters before
        // dismiss runs.
        submit.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(inputFeedback.getText())) {
                if (onBtnConmfirmClickListener != null) {
                    onBtnConmfirmClickListener.onClick(v);
                    dismiss();
                }
                
            } else {
                ToastUtil.showToast(mContext,"请输入反馈内容");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Enables submit only when both the text and errorType are non-empty. Example: code 22
     * selected with empty text gives disabled; typing one character enables it.
     */
    private void setSubmitStatus() {
        if (inputFeedback.getText().toString().length() == 0 || errorType.isEmpty()) {
            submit.setEnabled(false);
        } else {
            submit.setEnabled(true);
        }
    }

    public String getInputFeedback() {
        return inputFeedback.getText().toString();
    }

    /**
     * Returns the live list the tag handlers change rather than a copy, so its contents track the
     * current selection.
     */
    public List<Integer> getErrorType() {
        return errorType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull fails fast if the dialog has no window.
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
        Point point = new Point();
        d.getSize(point);
        int y = point.y;
        // Height is screen height minus the anchor's layout-params height minus 100 pixels.
        // Example: a 1920-pixel screen with a 600-pixel anchor gives 1920 - 600 - 100 = 1220.
        p.height = y - view.getLayoutParams().height - 100;
        // Full screen width, so the bottom-gravity window spans edge to edge.
        p.width = point.x;
        getWindow().setAttributes(p);
    }
}
