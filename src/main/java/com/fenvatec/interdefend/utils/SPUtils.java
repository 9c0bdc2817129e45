/*
 * Persists objects and lists as JSON strings in SharedPreferences, using for each value a private
 * preferences file whose name is also the key inside it, and reads them back with one shared Gson
 * instance. Lists are written as JSON arrays and rebuilt element by element into the requested
 * class, single objects go through savaData and getData, booleans are stored natively, and
 * clearData empties one named file. deleteCache clears stored preferences and then deletes a file
 * tree. initGson registers a custom reader for Object-typed values so untyped JSON comes back as
 * Lists, Maps, Strings, Integers or Doubles, Booleans and nulls.
 */
package com.fenvatec.interdefend.utils;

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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SPUtils {

    /**
     * sp and editor are overwritten by every call. deleteCache clears through the editor from the
     * most recent save call, and skips that step if no save has run yet.
     */
    private static SPUtils instance = null;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * One Gson instance, built once per SPUtils, serves every conversion in the class.
     */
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

        // A null list leaves any stored value untouched rather than clearing it.
        if (dataList == null) {
            return;
        }
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putString(dataName, gson.toJson(dataList));
        // apply() writes to disk asynchronously, but later reads through the same
        // SharedPreferences see the new value at once.
        editor.apply();

    }

    /**
     * 获取集合
     */
    public <T> List<T> getDataList(Context context, String dataName, Class<T> cls) {

        List<T> dataList = new ArrayList<T>();
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        String dataJsonString = sp.getString(dataName, null);
        // A name never saved returns an empty list, never null.
        if (dataJsonString == null) {
            return dataList;
        }
        // The stored string must be a JSON array, as saveDataList writes it; each element is
        // converted into cls on its own, which keeps the element type that a generic List<T> would
        // lose.
        JsonArray array = new JsonParser().parse(dataJsonString).getAsJsonArray();
        for (final JsonElement jsonElement : array) {
            T entity = gson.fromJson(jsonElement, cls);
            dataList.add(entity);
        }
        return dataList;
    }

    /**
     * 获取LinkedList集合
     */
    public <T> LinkedList<T> getDataLinkedList(Context context, String dataName, Class<T> cls) {

        LinkedList<T> dataList = new LinkedList<T>();
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        String dataJsonString = sp.getString(dataName, null);
        if (dataJsonString == null) {
            return dataList;
        }
        JsonArray array = new JsonParser().parse(dataJsonString).getAsJsonArray();
        for (final JsonElement jsonElement : array) {
            T entity = gson.fromJson(jsonElement, cls);
            dataList.add(entity);
        }
        return dataList;
    }

    /**
     * 存储LinkedList集合
     */
    public <T> void saveDataLinkedList(Context context, String dataName, LinkedList<T> dataList) {

        if (dataList == null) {
            return;
        }
        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.putString(dataName, gson.toJson(dataList));
        editor.apply();

    }

    /**
     * 存储一个数据类型
     */
    public <T> void savaData(Context context, String dataName, T data) {

        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        editor = sp.edit();
        // The value is stored as JSON even for strings and numbers, so a plain getString would
        // return the JSON text rather than the original value.
        editor.putString(dataName, gson.toJson(data));
        editor.apply();

    }

    /**
     * 获得一个数据对象
     */
    public <T> T getData(Context context, String dataName, Class<T> cls) {

        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        String dataStr = sp.getString(dataName, null);
        // A missing entry gives a null string, for which Gson returns null rather than throwing.
        return gson.fromJson(dataStr, cls);

    }

    /**
     * 删除单个数据
     */
    public void clearData(Context context, String dataName) {

        sp = context.getSharedPreferences(dataName, Context.MODE_PRIVATE);
        // This uses its own editor, so the shared editor field used by deleteCache is not changed.
        sp.edit().clear().apply();
    }

    /**
     *  清除缓存
     */
    public void deleteCache(File[] files) {


        //清空sp缓存
        if (editor != null) {
            // commit() runs synchronously, so the preferences are already cleared before file
            // deletion begins.
            editor.clear();
            editor.commit();
        }

        //清除文件缓存
        for (File item : files) {
            // delete() fails on a directory that still has children; in that case the children are
            // removed recursively and the now-empty directory is deleted again. A plain file that
            // cannot be deleted has no child listing and is skipped.
            boolean flag =  item.delete();
            if (!flag) {
                File[] children = item.listFiles();
                if (children != null) {
                    deleteCache(children);
                    item.delete();
                }
            }
        }

    }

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
                        // Peeking picks the branch from the next token without consuming it; each
                        // branch then consumes exactly one complete value.
                        JsonToken token = in.peek();
                        switch (token) {
                            case BEGIN_ARRAY:
                                List<Object> list = new ArrayList<>();
                                in.beginArray();
                                while (in.hasNext()) {
                                    // Recursing into read lets arrays and objects nest to any
                                    // depth.
                                    list.add(read(in));
                                }
                                in.endArray();
                                return list;

                            case BEGIN_OBJECT:
                                // JSON objects become HashMaps, so key order in the source is not
                                // kept.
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
                                // A number equal to its int truncation comes back as Integer: 5.0
                                // gives 5. Otherwise it stays Double: 2.5 gives 2.5, and 3e9 also
                                // stays Double because the int cast saturates at 2147483647.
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
                                // Any other token at a value position, such as END_ARRAY or NAME,
                                // throws.
                                throw new IllegalStateException();
                        }
                    }
                }).create();
        return gson;
    }

    public boolean getBoolean(Context applicationContext, String key, boolean defValue) {
        // Booleans are stored natively, not as JSON, in a preferences file named after the key;
        // defValue comes back when the key is absent.
        sp = applicationContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        if (null != sp){
            return sp.getBoolean(key, defValue);
        }else {
            return defValue;
        }
    }

    public void saveBoolean(Context applicationContext, String key, boolean value) {
        sp = applicationContext.getSharedPreferences(key, Context.MODE_PRIVATE);
        if (null != sp){
            sp.edit().putBoolean(key, value).apply();
        }
    }
}
