package com.dorlarex.gz.model.util;

/**
 * 排序（PageRequest 的第三个参数）
 */
public class Sort {
}
