package com.dorlarex.gz.model.model;

/**
 * QrPaySchoolVo.gradeList 的元素
 */
public class QrPaySchoolGradeVo {
}
