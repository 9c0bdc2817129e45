package com.elranix.yikaobaodian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local storage in SharedPreferences, stored the same way as the interview module's SPUtils
 * (both read "userInfo", "moduleInfoX" and "PayList"): each dataName is both the preferences file
 * name and the key inside that file, and objects are kept as Gson JSON.
 */
public class SPUtils {

    private static SPUtils instance = null;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Application context of the latest call, used by deleteCache to empty the preferences it
     * holds in memory as well as their files.
     */
    private Context appContext;
    private Gson gson = initGson();//json解析对象

    public static SPUtils getInstance() {

        if (instance == null) {

            instance = new SPUtils();
        }
        return instance;

    }

    /**
     * 存储集合
     */
    public <T> void saveDataList(Context context, String dataName, List<T> dataList) {

        // A null list leaves the stored value untouched, while an empty list is stored as "[]".
        if (dataList == null) {
            return;
        }
        remember(context);
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putString(dataName, gson.toJson(dataList));
        editor.apply();

    }

    /**
     * 获取集合: a missing value gives an empty list, never null.
     */
    public <T> List<T> getDataList(Context context, String dataName, Class<T> cls) {

        List<T> dataList = new ArrayList<T>();
        remember(context);
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        String dataJsonString = sp.getString(dataName, null);
        if (dataJsonString == null) {
            return dataList;
        }
        JsonArray array = new JsonParser().parse(dataJsonString).getAsJsonArray();
        for (final JsonElement jsonElement : array) {
            // Each element is read as cls on its own because the element type T is erased.
            T entity = gson.fromJson(jsonElement, cls);
            dataList.add(entity);
        }
        return dataList;
    }

    /**
     * 存储一个数据类型
     */
    public <T> void savaData(Context context, String dataName, T data) {

        remember(context);
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        editor = sp.edit();
        // A null data is stored as the text "null", which getData later reads back as null.
        editor.putString(dataName, gson.toJson(data));
        editor.apply();

    }

    /**
     * 获得一个数据对象
     */
    public <T> T getData(Context context, String dataName, Class<T> cls) {

        remember(context);
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        String dataStr = sp.getString(dataName, null);
        // A missing key passes null to fromJson, which returns null.
        return gson.fromJson(dataStr, cls);

    }

    /**
     * 存储字符串（原样保存，不经过 JSON）
     */
    public void saveDataString(Context context, String dataName, String data) {
        remember(context);
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putString(dataName, data);
        editor.apply();
    }

    /**
     * 获取字符串，未保存时为 ""
     */
    public String getDataString(Context context, String dataName) {
        remember(context);
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        return sp.getString(dataName, "");
    }

    /**
     * 删除单个数据
     */
    public void clearData(Context context, String dataName) {

        remember(context);
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        // This clears the whole file named dataName, not just one key.
        sp.edit().clear().apply();
    }

    /**
     *  清除缓存: clears the preferences file written last, then deletes the given files,
     *  directories with their contents. A preferences file (name.xml in
     *  shared_prefs) is also emptied in memory, so later reads in this process see it cleared.
     *  A null array (an unreadable directory) deletes nothing.
     */
    public void deleteCache(File[] files) {

        //清空sp缓存
        if (editor != null) {
            editor.clear();
            editor.commit();
        }

        //清除文件缓存
        if (files == null) {
            return;
        }
        for (File item : files) {
            String name = item.getName();
            File parent = item.getParentFile();
            if (appContext != null && name.endsWith(".xml") && parent != null && "shared_prefs".equals(parent.getName())) {
                appContext.getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE)
                        .edit().clear().commit();
            }
            Utils.deleteCache(item.getPath());
        }

    }

    /**
     * Gson whose Object adapter reads untyped JSON into List, Map, String, number, Boolean or
     * null.
     */
    private Gson initGson() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<Object>() {

                }.getType(), new TypeAdapter<Object>() {
                    // 不对Object类型写 只是覆写Object类型的读取方式  Object类型的写 默认是按照各自类型 默认写
                    @Override
                    public void write(JsonWriter out, Object value) {
                    }

                    @Override
                    public Object read(JsonReader in) throws IOException {
                        JsonToken token = in.peek();
                        switch (token) {
                            case BEGIN_ARRAY:
                                List<Object> list = new ArrayList<>();
                                in.beginArray();
                                while (in.hasNext()) {
                                    list.add(read(in));
                                }
                                in.endArray();
                                return list;

                            case BEGIN_OBJECT:
                                Map<String, Object> map = new HashMap<>();
                                in.beginObject();
                                while (in.hasNext()) {
                                    map.put(in.nextName(), read(in));
                                }
                                in.endObject();
                                return map;

                            case STRING:
                                return in.nextString();

                            case NUMBER:
                                /**
                                 * 改写数字的处理逻辑，将数字值分为整型与浮点型。
                                 */
                                double dbNum = in.nextDouble();

                                // 数字超过long的最大值，返回浮点类型
                                if (dbNum > Long.MAX_VALUE) {
                                    return dbNum;
                                }

                                // 判断数字是否为整数值
                                int lngNum = (int) dbNum;
                                // Whole values inside int range become Integer, and everything
                                // else stays Double. For example, 3.0 gives 3 and 2.5 gives 2.5.
                                // 3e9 casts to 2147483647, which is unequal, so it is returned as
                                // 3.0E9.
                                if (dbNum == lngNum) {
                                    return lngNum;
                                } else {
                                    return dbNum;
                                }

                            case BOOLEAN:
                                return in.nextBoolean();

                            case NULL:
                                in.nextNull();
                                return null;

                            default:
                                // Reached only for tokens that cannot start a value, such as
                                // END_ARRAY or NAME.
                                throw new IllegalStateException();
                        }
                    }
                }).create();
        return gson;
    }

    private void remember(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /**
     * The key also names the preferences file, the same one-file-per-key rule as dataName.
     */
    public boolean getBoolean(Context applicationContext, String key, boolean defValue) {
        remember(applicationContext);
        sp = applicationContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public void saveBoolean(Context applicationContext, String key, boolean value) {
        remember(applicationContext);
        sp = applicationContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).apply();
    }
}
