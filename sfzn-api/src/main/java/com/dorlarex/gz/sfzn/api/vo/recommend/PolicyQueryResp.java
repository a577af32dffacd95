/*
 * Paged policy query response that keeps its PolicyVo list in its own field by overriding the
 * inherited list accessors; toString prints only that list.
 */
package com.dorlarex.gz.sfzn.api.vo.recommend;

import com.dorlarex.gz.sfzn.api.vo.basic.PageableResp;

import java.util.List;

public class PolicyQueryResp extends PageableResp<PolicyVo> {

    private List<PolicyVo> list;

    @Override
    public List<PolicyVo> getList() {
        return list;
    }

    @Override
    public void setList(List<PolicyVo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PolicyQueryResp{" +
                "list=" + list +
                '}';
    }
}
