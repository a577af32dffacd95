/*
 * Exposes two POST endpoints under /api that take a JSON body bound into a BaseRequest wrapper.
 * Each hands it unchanged to RecommendInterfaceService, and the returned BaseResponse is written
 * back as the response body. Two further methods pass their plain arguments straight to
 * InterfacePermissionService and return its result unchanged.
 */
package com.dorlarex.gz.admin.web;

import com.dorlarex.gz.admin.service.intf.InterfacePermissionService;
import com.dorlarex.gz.admin.service.intf.RecommendInterfaceService;
import com.dorlarex.gz.sfzn.api.vo.basic.BaseRequest;
import com.dorlarex.gz.sfzn.api.vo.basic.BaseResponse;
import com.dorlarex.gz.sfzn.api.vo.recommend.PolicyQueryRequest;
import com.dorlarex.gz.sfzn.api.vo.recommend.PolicyQueryResp;
import com.dorlarex.gz.sfzn.api.vo.recommend.RecommendRequest;
import com.dorlarex.gz.sfzn.api.vo.recommend.RecommendResp;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 接口的方法
 */
@Controller
@RequestMapping("/api")
public class InterfaceController {
    @Autowired
    InterfacePermissionService interfacePermissionService;

    @Autowired
    RecommendInterfaceService recommendInterfaceService;

    /**
     * Spring binds the JSON body into the generic BaseRequest, whose payload is typed as
     * RecommendRequest.
     */
    @RequestMapping(value = "/recommend", method = RequestMethod.POST)
    @ResponseBody
    public BaseResponse<RecommendResp> recommend(@RequestBody BaseRequest<RecommendRequest> request){
        // Calls the service's newRecommend method, not a method named recommend.
        return recommendInterfaceService.newRecommend(request);
    }

    @RequestMapping(value = "/queryPolicy", method = RequestMethod.POST)
    @ResponseBody
    public BaseResponse<PolicyQueryResp> queryPolicy(@RequestBody BaseRequest<PolicyQueryRequest> request){
        // Any status code or error detail comes from the service's BaseResponse, because this
        // method adds nothing to it.
        return recommendInterfaceService.queryPolicy(request);
    }

    @ResponseBody
    public Object testAppkey(String appKey){
        return interfacePermissionService.findByAppKey(appKey);
    }

    @ResponseBody
    public Object createUser(String name, String remarks){
        return interfacePermissionService.createNewInterFaceUser(name, remarks);
    }

}
