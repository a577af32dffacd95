/*
 * Backs the admin pages for sales rate records: a query page, a paged and filtered JSON list,
 * delete, edit and add. The list builds a tk.mybatis Example limited to deleteFlag 0 and sorted by
 * LAST_UPDATED descending, optionally narrowed by risk code and company code. It uses that Example
 * once for a page of rows and again for the total count. Edit and add each pair a GET view with a
 * JSON endpoint that validates the posted record before calling QueryRateService.
 */
package com.dorlarex.gz.admin.web;

import com.jallanor.mybatis.autodate.util.PageData;
import com.jallanor.mybatis.autodate.util.ResponseEntity;
import com.jallanor.mybatis.autodate.util.RowBoundUtil;
import com.github.pagehelper.PageInfo;
import com.dorlarex.gz.admin.service.QueryRateService;
import com.dorlarex.gz.model.model.InsureRiskSalesRate;
import com.dorlarex.gz.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.RowBounds;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.util.WebUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * (SellRate)表控制层
 */
@Controller
@RequestMapping("sell")
public class SellRateController {
    private static final Logger log = LoggerFactory.getLogger(SellRateController.class);
    /**
     * 服务对象
     */
    @Autowired
    private QueryRateService queryRateService;



    @RequestMapping("/queryRate.do")
    public String queryRate(HttpServletRequest request, Model model) {
        // The rate query view receives the value of DateUtils.getNow as insuranceStartDate.
        model.addAttribute("insuranceStartDate", DateUtils.getNow());
        return "query/queryRate";
    }

    @RequestMapping("/queryRateSearch.do")
    @ResponseBody
    public PageData<InsureRiskSalesRate> list(@RequestParam(value = "page", defaultValue = "1") Integer page,
                                  @RequestParam(value = "limit", defaultValue = "10") Integer limit, ServletRequest request) {
        // getParametersStartingWith strips the prefix, so request parameters s_type and s_key
        // arrive here as keys type and key.
        Map<String, Object> map = WebUtils.getParametersStartingWith(request, "s_");
        PageData<InsureRiskSalesRate> pageData = new PageData<>();
        Example selectExamp = new Example(InsureRiskSalesRate.class);
        // 排序
        selectExamp.setOrderByClause("LAST_UPDATED DESC");
        // Each branch creates exactly one criteria, always including deleteFlag 0. For example, a
        // blank s_type with s_key present filters on deleteFlag and companyCode only, and blank
        // values on both sides fall through to the deleteFlag-only branch.
        if (!map.isEmpty()) {
            String riskCode = (String) map.get("type");
            String companyCode = (String) map.get("key");
            // 险种代码和机构代码都不为空
            if (StringUtils.isNotBlank(riskCode) && StringUtils.isNotBlank(companyCode)) {
                selectExamp.createCriteria()
                        .andEqualTo("deleteFlag", 0)
                        .andEqualTo("riskCode", riskCode)
                        .andEqualTo("companyCode", companyCode);
            } else if (!StringUtils.isNotBlank(riskCode) && StringUtils.isNotBlank(companyCode)) {
                selectExamp.createCriteria()
                        .andEqualTo("deleteFlag", 0)
                        .andEqualTo("companyCode", companyCode);
            } else if (StringUtils.isNotBlank(riskCode) && !StringUtils.isNotBlank(companyCode)) {
                selectExamp.createCriteria()
                        .andEqualTo("deleteFlag", 0)
                        .andEqualTo("riskCode", riskCode);
            } else {
                selectExamp.createCriteria()
                        .andEqualTo("deleteFlag", 0);
            }
        } else {
            selectExamp.createCriteria()
                    .andEqualTo("deleteFlag", 0);
        }
        // The page parameter is 1-based, while RowBoundUtil receives page - 1; for example, page 3
        // with limit 10 passes "10" and "2".
        RowBounds rowBounds = RowBoundUtil.getRowBounds(String.valueOf(limit), String.valueOf(page - 1));
        List<InsureRiskSalesRate> insureRiskSalesRateList = queryRateService.findAllRate(selectExamp, rowBounds);
        PageInfo info = new PageInfo(insureRiskSalesRateList);
        // The count query reuses the same Example without row bounds, so the total matches the
        // filter but not the page.
        List<InsureRiskSalesRate> insureRiskSalesRateListCount = queryRateService.findCount(selectExamp);
        PageInfo infoCount = new PageInfo(insureRiskSalesRateListCount);
        // The total is taken from PageInfo over findCount's result, and the rows from PageInfo
        // over the paged list.
        pageData.setCount(infoCount.getTotal());
        pageData.setData(info.getList());
        return pageData;
    }

    @RequestMapping("/delete.do")
    @ResponseBody
    public ResponseEntity delete(@RequestParam(value = "id", required = false) String id) {
        // A blank id and an id with no stored record give different failure messages; deleteRate
        // runs only when the record was found.
        if (StringUtils.isBlank(id)) {
            return ResponseEntity.failure("参数错误");
        }
        InsureRiskSalesRate insureRiskSalesRate = queryRateService.getById(id);
        if (insureRiskSalesRate == null) {
            return ResponseEntity.failure("记录不存在");
        }
        queryRateService.deleteRate(id);
        return ResponseEntity.success("操作成功");
    }

    /**
     * 跳转编辑记录页面
     */
    @GetMapping("edit")
    public String edit(String id, ModelMap modelMap) {
        // The record may be null for an unknown id, and it is still passed to the editRate view
        // under insureRiskSalesRate.
        InsureRiskSalesRate insureRiskSalesRate = queryRateService.getById(id);
        modelMap.put("insureRiskSalesRate", insureRiskSalesRate);
        return "query/editRate";
    }

    @RequestMapping("/editRate.do")
    @ResponseBody
    public ResponseEntity edit(@RequestBody InsureRiskSalesRate insureRiskSalesRate) {
        // Invalid time, effective time, long-time flag and sales rate must all be present; the
        // risk code and company code are not checked here.
        if (StringUtils.isBlank(insureRiskSalesRate.getId())) {
            return ResponseEntity.failure("ID不能为空");
        }
        if (insureRiskSalesRate.getInvalidTime() == null
                || insureRiskSalesRate.getEffectiveTime() == null
                || insureRiskSalesRate.getLongTimeFlag() == null
                || insureRiskSalesRate.getSalesRate() == null) {
            return ResponseEntity.failure("请填写完整数据");
        }
        // The stored record is read before updateSellRate runs. The "record not found" failure
        // reply is chosen from that earlier read, and updateSellRate has already been called by
        // that point.
        InsureRiskSalesRate insureRiskSalesRateOld = queryRateService.getById(insureRiskSalesRate.getId());
        queryRateService.updateSellRate(insureRiskSalesRate);
        if (insureRiskSalesRateOld == null || StringUtils.isBlank(insureRiskSalesRateOld.getId())) {
            return ResponseEntity.failure("保存用户信息出错");
        }
        return ResponseEntity.success("操作成功");
    }

    /**
     * 跳转新增记录页面
     */
    @GetMapping("add")
    public String add(ModelMap modelMap) {
        return "query/addRate";
    }

    @PostMapping("/addRate.do")
    @ResponseBody
    public ResponseEntity add(@RequestBody InsureRiskSalesRate insureRiskSalesRate) {
        if (StringUtils.isBlank(insureRiskSalesRate.getRiskCode())) {
            return ResponseEntity.failure("险种代码不能为空");
        }
        // The server sets creation and update time to now, deleteFlag to 0 and version to 1,
        // overriding whatever the client sent for these fields.
        insureRiskSalesRate.setDateCreated(new Date());
        insureRiskSalesRate.setDeleteFlag(0);
        insureRiskSalesRate.setLastUpdated(new Date());
        insureRiskSalesRate.setVersion(1);
        queryRateService.saveQueryRate(insureRiskSalesRate);
        // Success depends on saveQueryRate having set an id on the same object it was passed; a
        // record that still has a blank id is reported as a failure.
        if (StringUtils.isBlank(insureRiskSalesRate.getId())) {
            return ResponseEntity.failure("保存信息出错");
        }
        return ResponseEntity.success("操作成功");
    }
}
