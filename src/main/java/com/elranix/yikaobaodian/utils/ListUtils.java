package com.elranix.yikaobaodian.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

    private static ListUtils instance = null;

    public static ListUtils getInstance() {
        if (instance == null) {
            synchronized (ListUtils.class) {
                if (instance == null) {
                    instance = new ListUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Deep copy of src through Java serialization, so changing an element of the copy leaves the
     * original untouched. The elements must be Serializable. A null list gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> deepCopy(List<T> src) {
        if (src == null) {
            return new ArrayList<>();
        }
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            List<T> copy = (List<T>) in.readObject();
            in.close();
            return copy;
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("list elements cannot be copied", e);
        }
    }
}
