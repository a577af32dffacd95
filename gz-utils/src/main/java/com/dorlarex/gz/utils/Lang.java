package com.dorlarex.gz.utils;

import java.util.Collection;

public abstract class Lang {

    /**
     * null, a blank string and an empty collection count as empty; any other object does not.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) return true;
        if (obj instanceof CharSequence) return obj.toString().trim().isEmpty();
        if (obj instanceof Collection) return ((Collection<?>) obj).isEmpty();
        // Arrays and Maps are not Collections, so an empty one returns false.
        return false;
    }
}
