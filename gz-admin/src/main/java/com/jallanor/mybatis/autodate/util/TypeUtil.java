/*
 * Tells whether a class is String or one of the eight primitive types or their wrappers.
 */
package com.jallanor.mybatis.autodate.util;

public class TypeUtil {

    public static boolean isSimpleType(Class<?> c) {
        if (String.class == c) return true;
        if (int.class == c || Integer.class == c) return true;
        if (long.class == c || Long.class == c) return true;
        if (boolean.class == c || Boolean.class == c) return true;
        if (byte.class == c || Byte.class == c) return true;
        if (char.class == c || Character.class == c) return true;
        if (short.class == c || Short.class == c) return true;
        if (float.class == c || Float.class == c) return true;
        if (double.class == c || Double.class == c) return true;
        // Any other class gives false here, including BigDecimal, dates and arrays. A null
        // argument also gives false, because it matches none of the comparisons.
        return false;
	}
}
