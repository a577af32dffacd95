package com.dorlarex.gz.utils.data;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

public abstract class Beans {

    /**
     * A new targetClass instance with every property of the same name and assignable type copied
     * (shallow); null gives null.
     */
    public static <T> T map(Object source, Class<T> targetClass) {
        if (source == null) return null;
        // instantiateClass needs a no-argument constructor, and it throws
        // BeanInstantiationException without one.
        T target = BeanUtils.instantiateClass(targetClass);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    public static <S, T> List<T> mapList(List<S> source, Class<S> sourceClass, Class<T> targetClass) {
        // Null elements map to null in the result, and a null list throws NullPointerException.
        return source.stream().map(s -> map(s, targetClass)).collect(Collectors.toList());
    }
}
