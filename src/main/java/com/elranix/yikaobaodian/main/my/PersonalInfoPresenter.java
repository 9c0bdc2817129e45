/*
 * Drives the personal-info screen of PersonalInfoActivity. It loads the user's profile from the
 * server into the activity's fields and lets the user change sex, education and graduation year
 * through pickers. It also lets the user pick a new portrait from the album, and on save it
 * uploads the portrait and submits every field. setAdapter must run before the sex and education
 * clicks set up in setOnListener, because it creates the two option pickers those clicks show. The
 * album result handed to result() is shrunk, written to disk and its path kept in filePath, which
 * the save click checks. Picker choices arrive through onTimeSelect and onOptionSelect and go
 * straight into the activity's text fields, which setPersonalInfo later reads back.
 */
package com.elranix.yikaobaodian.main.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BaseCBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.MyInfoBean;
import com.elranix.yikaobaodian.entity.PickerBean;
import com.elranix.yikaobaodian.network.api.CMApi;
import com.elranix.yikaobaodian.network.api.UserApi;
import com.elranix.yikaobaodian.network.net.CMReq;
import com.elranix.yikaobaodian.network.net.UserReq;
import com.elranix.yikaobaodian.utils.GlideEngine;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * Registered as the listener of every picker it builds, so one onTimeSelect and one onOptionSelect
 * serve all of them.
 */
public class PersonalInfoPresenter extends BasePresenter implements TimePicker.OnTimeSelectListener, OptionPicker.OnOptionSelectListener {

    /**
     * Same object as the constructor argument, cast so the activity's view fields can be reached;
     * the constructor throws ClassCastException for any other Activity type.
     */
    private PersonalInfoActivity mContext;
    private OptionPicker sexPicker;
    private OptionPicker eduBgPicker;
    /**
     * Value of the last education option chosen; null until a choice is made, and used only to
     * preselect that option when the picker is reopened.
     */
    private String eduBgId;
    /**
     * Value of the last sex option chosen; null until a choice is made, and used only for
     * preselection.
     */
    private String sexId;
    /**
     * Absolute path of the portrait written by savaImage, or null when none was written or the
     * write failed; a non-empty value makes the save click upload it.
     */
    private String filePath;

    public PersonalInfoPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (PersonalInfoActivity) mContext;
    }

    @Override
    public void setAdapter() {
        // Both pickers share the same builder arguments and this presenter as listener, so
        // onOptionSelect tells them apart by comparing the picker reference.
        sexPicker = new OptionPicker.Builder(mContext, 1, this).create();
        eduBgPicker = new OptionPicker.Builder(mContext, 1, this).create();
        initPickerData();
    }

    /**
     * Fills the pickers with ids 0 to 4 for the five education labels in ascending order, and ids
     * 0 and 1 for the two sex labels.
     */
    private void initPickerData() {
        List<PickerBean> sexPData = new ArrayList<>();
        List<PickerBean> eduBgPData = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            PickerBean pickerBean = new PickerBean();
            pickerBean.id = i;
            switch (i) {
                case 0:
                    pickerBean.name = "中专";
                    break;
                case 1:
                    pickerBean.name = "大专";
                    break;
                case 2:
                    pickerBean.name = "本科";
                    break;
                case 3:
                    pickerBean.name = "硕士";
                    break;
                case 4:
                    pickerBean.name = "博士";
                    break;
            }
            eduBgPData.add(pickerBean);
        }
        for (int i = 0; i < 2; i++) {
            PickerBean pickerBean = new PickerBean();
            pickerBean.id = i;
            switch (i) {
                case 0:
                    pickerBean.name = "男";
                    break;
                case 1:
                    pickerBean.name = "女";
                    break;
            }
            sexPData.add(pickerBean);
        }
        eduBgPicker.setData(eduBgPData);
        sexPicker.setData(sexPData);
    }

    /**
     * Does nothing without a login or guid. On status 200 it loads the cached head URL, not one
     * from the response, into the portrait with the default icon as fallback, and fills each field
     * from the response. Status 401 logs out, any other status shows the server message, and
     * network failures are only logged.
     */
    protected void getPersonalInfo() {
        try {
            if (loginBean != null && !TextUtils.isEmpty(loginBean.getGuid())) {
                UserReq.getInstance()
                        .getService(UserApi.class)
                        .getPersonalInfo(loginBean.getGuid(), loginBean.getUserID())
                        .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean<MyInfoBean>>() {
                            @Override
                            public void onSuccess(BaseBean<MyInfoBean> myInfoBeanBaseBean) {
                                if (myInfoBeanBaseBean.getStatus() == 200) {
                                    Glide.with(mContext)
                                            .load(loginBean.getHeadUrl())
                                            .error(R.mipmap.icon_default_portrait)
                                            .into(mContext.head);
                                    MyInfoBean.PersonalInfoBean infoBean = myInfoBeanBaseBean.getData().getPersonalInfo();
                                    mContext.nick.setText(infoBean.getNickName());
                                    // The pass number shown is the login user name, not a field of
                                    // the profile.
                                    mContext.passNum.setText(loginBean.getUserName());
                                    // Any sex code other than 1 shows the second label, so a later
                                    // save sends 2 for it.
                                    mContext.sex.setText(infoBean.getSex() == 1 ? "男" : "女");
                                    mContext.qq.setText(infoBean.getQQ());
                                    mContext.graduatedSchool.setText(infoBean.getGraduatedSchool());
                                    mContext.profession.setText(infoBean.getProfession());
                                    mContext.graduatedTime.setText(infoBean.getGraduatedTime());
                                    mContext.eduBackground.setText(infoBean.getEducationalBackground());
                                    mContext.jobTitle.setText(infoBean.getJobTitle());
                                    mContext.occupation.setText(infoBean.getOccupation());
                                    mContext.departments.setText(infoBean.getDepartments());
                                    mContext.employer.setText(infoBean.getEmployer());
                                } else if (myInfoBeanBaseBean.getStatus() == 401) {
                                    LogoutUtil.getInstant().logout(mContext);
                                } else {
                                    ToastUtil.centerToast(mContext, myInfoBeanBaseBean.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                Log.e(TAG, "获取用户基本信息失败：" + e.toString());
                            }
                        }));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setOnListener() {
        // Opens the album under request code 101 with the camera option turned off, which is the
        // second argument false.
        mContext.head.setOnClickListener(view -> {
            EasyPhotos.createAlbum(mContext, false, GlideEngine.getInstance())
                    .start(101);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.graduatedTime.setOnClickListener(view -> {
            // A new time picker is built on each click, limited to a fixed start instant up to the
            // current time; onTimeSelect keeps only the year of the choice.
            TimePicker timePicker = new TimePicker.Builder(mContext, 1, this)
                    .setRangDate(315504000000L, System.currentTimeMillis())
                    .setTimeMinuteOffset(20)
                    .setInterceptor(new BasePicker.Interceptor() {
                        @Override
                        public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                            // Shows three visible rows per column.
                            pickerView.setVisibleItemCount(3);
                        }
                    })
                    .setFormatter(new TimePicker.DefaultFormatter() {
                        @Override
                        public CharSequence format(TimePicker picker, int type, int position, long num) {
                            // year column
                            if (type == 1) {
                                return num + "年";
                            }
                            // Other column types fall back to the default formatter, so only years
                            // carry the suffix character.
                            return super.format(picker, type, position, num);
                        }
                    })
                    .create();
            timePicker.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.eduBackground.setOnClickListener((view) -> {
            // Set the default selected
            eduBgPicker.setSelectedWithValues(eduBgId);
            eduBgPicker.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mContext.sex.setOnClickListener((view) -> {
            // Set the default selected
            sexPicker.setSelectedWithValues(sexId);
            sexPicker.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Portrait registration is started before the text fields are submitted; with no written
        // portrait, only the fields are sent.
        mContext.save.setOnClickListener((view) -> {
            if (!TextUtils.isEmpty(filePath)) {
                String url = OSSHeadUpload.uploadPortrait(filePath);
                addOrUpdateImg(url);
            }
            setPersonalInfo();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Registers the uploaded portrait URL under the user name. On code 200 it also stores the URL
     * in the cached login and persists it under userInfo, so the next getPersonalInfo shows the
     * new portrait. Other codes show the server message, and failures are only logged.
     */
    private void addOrUpdateImg(final String url) {
        CMReq.getInstance()
                .getService(CMApi.class)
                .addOrUpdateImg(loginBean.getUserName(), url)
                .compose(CMReq.getInstance().applySchedulers(new BaseObserver<BaseCBean>() {
                    @Override
                    public void onSuccess(BaseCBean baseCBean) {
                        if (baseCBean.getCode() == 200) {
                            loginBean.setHeadUrl(url);
                            SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                            Log.e(TAG, baseCBean.getMessage());
                        } else {
                            ToastUtil.centerToast(mContext, baseCBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "addOrUploadImgUrl is error:" + e.toString());
                    }
                }));
    }

    /**
     * Sends each field as it appears on screen, with only the nickname trimmed; guid and appID
     * come from the cached login.
     */
    private void setPersonalInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        map.put("NickName", mContext.nick.getText().toString().trim());
        map.put("QQ", mContext.qq.getText().toString());
        map.put("GraduatedSchool", mContext.graduatedSchool.getText().toString());
        map.put("Profession", mContext.profession.getText().toString());
        map.put("GraduatedTime", mContext.graduatedTime.getText().toString());
        map.put("EducationalBackground", mContext.eduBackground.getText().toString());
        map.put("JobTitle", mContext.jobTitle.getText().toString());
        map.put("Occupation", mContext.occupation.getText().toString());
        map.put("Departments", mContext.departments.getText().toString());
        map.put("Employer", mContext.employer.getText().toString());
        // Sex is sent as 1 only when the field shows the first sex label, otherwise 2; an empty
        // field also sends 2.
        map.put("Sex", TextUtils.equals(mContext.sex.getText().toString(), "男") ? 1 : 2);
        UserReq.getInstance()
                .getService(UserApi.class)
                .setPersonalInfo(map)
                .compose(UserReq.getInstance().applySchedulers(new BaseObserver<BaseBean<MyInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MyInfoBean> baseBean) {
                        // Only the nickname is copied back into the cached login and persisted;
                        // the other fields are kept only on the server.
                        if (baseBean.getStatus() == 200) {
                            loginBean.setNickName(mContext.nick.getText().toString().trim());
                            SPUtils.getInstance().savaData(mContext, "userInfo", loginBean);
                            ToastUtil.centerToast(mContext, "保存成功");
                        } else if (baseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "save user info is error：\n" + e.toString());
                    }
                }));
    }

    /**
     * Takes the first photo of the album result, re-encodes it smaller, writes it to disk and
     * previews it from the written path. An undecodable image returns early and leaves filePath
     * and the preview unchanged.
     */
    protected void result(Intent data) {
        ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        Bitmap bitmap = scaleBitmap(resultPhotos.get(0).uri);
        if (bitmap == null) {
            return;
        }
        savaImage(bitmap);
        Glide.with(mContext)
                .load(filePath)
                .into(mContext.head);
    }

    private void savaImage(Bitmap bitmap) {
        // The name joins the time formatted with 12-hour hours, a fixed marker and the user id.
        // Two photos picked by the same user within the same second therefore get the same name.
        String fileName = DateFormat.format("yyyyMMdd_hh_mm_ss", new Date()).toString() + "_hlr_" + loginBean.getUserID() + ".jpg";
        File file = new File(Utils.getSDPath() + "/hlr_img");
        File file1 = new File(file, fileName);
        // filePath is set before any write and cleared again if the write fails.
        filePath = file1.getAbsolutePath();
        if (!file.exists()) {
            file.mkdirs();
        }
        // An existing file with this name is not rewritten, but its path is still kept in
        // filePath.
        if (!file1.exists()) {
            try {
                file1.createNewFile();
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file1))) {
                    // Written as JPEG at quality 30, on top of the quality-20 pass already done in
                    // compressBitmap.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
                    bos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                filePath = null;
                file1.delete();
            }
        }
    }

    /**
     * Decodes the chosen image from its content URI at full size and returns it re-encoded by
     * compressBitmap. It returns null when the stream can't be opened or decoded.
     */
    private Bitmap scaleBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return null;
        }
        bitmap.getHeight();
        bitmap.getWidth();
        return compressBitmap(bitmap);
    }

    /**
     * Round-trips the bitmap through JPEG at quality 20 in memory. The pixel dimensions stay the
     * same and only detail is lost, and a newly decoded bitmap is returned.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        int quality = 20;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] bytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // Formats just the year of the chosen date, in the default locale, to match the picker's
        // year-only labels.
        SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy");
        mContext.graduatedTime.setText(sSimpleDateFormat.format(date));
    }

    @Override
    public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions) {
        // Each option picker has a single column, so only the first selected option is read.
        PickerBean pickerBean = (PickerBean) selectedOptions[0];
        if (picker == eduBgPicker) {
            eduBgId = pickerBean.getValue();
            mContext.eduBackground.setText(pickerBean.name);
        } else {
            sexId = pickerBean.getValue();
            mContext.sex.setText(pickerBean.name);
        }
    }
}
