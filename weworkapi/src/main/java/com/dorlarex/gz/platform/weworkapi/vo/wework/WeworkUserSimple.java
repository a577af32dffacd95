/*
 * Reduced member entry holding the id, the name and the Integer department ids, as returned by the
 * simple member list.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class WeworkUserSimple implements Serializable {

    private String userid;

    private String name;

    /** 所属部门id */
    private List<Integer> department;
}
