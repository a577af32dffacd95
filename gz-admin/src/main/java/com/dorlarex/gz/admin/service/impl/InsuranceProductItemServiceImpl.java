/*
 * Queries the insurance product catalogue through InsuranceProductItemMapper. Every query except
 * getRiskCodeList starts from notDeleted, which sorts by sort and returns a criteria holding
 * isDelete 0; callers then chain their own equality conditions onto it. Age-based lookups first
 * turn the age into an age key with ProductItemUtils. When no key results, they return an empty
 * list without querying.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.InsuranceProductItemMapper;
import com.dorlarex.gz.admin.service.InsuranceProductItemService;
import com.dorlarex.gz.model.model.InsuranceProductItem;
import com.dorlarex.gz.model.model.RiskCode;
import com.dorlarex.gz.utils.Lang;
import com.dorlarex.gz.utils.ProductItemUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class InsuranceProductItemServiceImpl implements InsuranceProductItemService {

    @Autowired
    private InsuranceProductItemMapper productItemMapper;

    /**
     * 按社保情况、年龄组和保额查找产品；age为周岁，按ProductItemUtils.getAgeKey分组，超出分组范围时无结果
     */
    @Override
    public List<InsuranceProductItem> findBySocialInsuranceAndAgeAndAmountSelect(String socialInsurance, String age, String amountSelect) {
        return findBy(socialInsurance, age, amountSelect, null);
    }

    /**
     * 同上，另按可投保人数（mostNumber）区分
     */
    @Override
    public List<InsuranceProductItem> findBySocialInsuranceAndAgeAndAmountSelectWCD(String socialInsurance, String age, String amountSelect, String times) {
        // times is matched against mostNumber. A null times drops that condition, so the call
        // behaves like the lookup without it.
        return findBy(socialInsurance, age, amountSelect, times);
    }

    /**
     * 不分年龄，按社保情况和保额查找
     */
    @Override
    public List<InsuranceProductItem> findBySocialInsuranceAndAgeAndAmountSelectECD(String socialInsurance, String amountSelect) {
        Example example = new Example(InsuranceProductItem.class);
        // amountSelect is compared as given against insuranceAmount, and no age condition is
        // applied.
        notDeleted(example).andEqualTo("socialInsurance", socialInsurance).andEqualTo("insuranceAmount", amountSelect);
        return productItemMapper.selectByExample(example);
    }

    private List<InsuranceProductItem> findBy(String socialInsurance, String age, String amountSelect, String mostNumber) {
        String ageKey = ProductItemUtils.getAgeKey(age);
        // With no age key there is no query, and an empty, modifiable list is returned.
        if (ageKey == null) {
            return new ArrayList<>();
        }
        Example example = new Example(InsuranceProductItem.class);
        Example.Criteria criteria = notDeleted(example).andEqualTo("socialInsurance", socialInsurance)
                .andEqualTo("ageKey", ageKey).andEqualTo("insuranceAmount", amountSelect);
        if (mostNumber != null) {
            criteria.andEqualTo("mostNumber", mostNumber);
        }
        return productItemMapper.selectByExample(example);
    }

    @Override
    public InsuranceProductItem findByProductCode(String productCode) {
        // An empty product code returns null without a query. Otherwise the first match in sort
        // order is returned.
        if (Lang.isEmpty(productCode)) {
            return null;
        }
        Example example = new Example(InsuranceProductItem.class);
        notDeleted(example).andEqualTo("productCode", productCode);
        List<InsuranceProductItem> items = productItemMapper.selectByExample(example);
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public List<InsuranceProductItem> findByRiskCode(String riskCode) {
        Example example = new Example(InsuranceProductItem.class);
        notDeleted(example).andEqualTo("riskCode", riskCode);
        return productItemMapper.selectByExample(example);
    }

    @Override
    public List<RiskCode> getRiskCodeList() {
        return productItemMapper.getRiskCodeList();
    }

    @Override
    public List<InsuranceProductItem> getAllProductsByType() {
        // No type condition is added, so all non-deleted products come back in sort order.
        Example example = new Example(InsuranceProductItem.class);
        notDeleted(example);
        return productItemMapper.selectByExample(example);
    }

    /**
     * 未删除的产品，按sort排序
     */
    private Example.Criteria notDeleted(Example example) {
        // This must be the Example's first createCriteria call, because tk.mybatis only puts the
        // first created criteria into the WHERE clause automatically. Callers extend the criteria
        // returned here.
        example.orderBy("sort");
        return example.createCriteria().andEqualTo("isDelete", 0);
    }
}
