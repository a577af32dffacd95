/*
 * Looks up one insurance product item by social insurance value and age key. It runs a
 * parameterized query through JdbcTemplatePlus and returns the first matching row, or null when
 * there is none.
 */
package com.dorlarex.gz.admin.dao.impl;

import com.dorlarex.gz.admin.dao.InsuranceProductItemDao;
import com.dorlarex.gz.model.model.InsuranceProductItem;
import com.dorlarex.gz.utils.jdbc.JdbcTemplatePlus;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.stereotype.Component;

@Component
public class InsuranceProductItemDaoImpl implements InsuranceProductItemDao {

    @Autowired
    private JdbcTemplatePlus jdbcTemplate;

    private final static Logger logger = LoggerFactory.getLogger(InsuranceProductItemDaoImpl.class);

    @Override
    public InsuranceProductItem findBySocialInsuranceAndAge(String socialInsurance, String ageKey) {
        InsuranceProductItem productItem = null;
        List<InsuranceProductItem> productItems;
        try {
            final String sql= " select *  from SFZN_INSURANCE_PRODUCT_ITEM"
                    + " where SOCIAL_INSURANCE = ?"
                    + " and AGE_KEY = ?  ";
            // Only the SQL text is logged; the two bound values are not.
            logger.info("准备执行查询表 SFZN_INSURANCE_PRODUCT_ITEM SQL：" + sql);
            // BeanPropertyRowMapper fills InsuranceProductItem properties from columns by name,
            // and the arguments bind to the two placeholders in order.
            productItems =jdbcTemplate.query(sql, new BeanPropertyRowMapper<>(InsuranceProductItem.class), new Object[]{socialInsurance,ageKey});
            // With no ORDER BY, which match comes first is up to the database; an empty list
            // leaves productItem null.
            if (productItems!= null && productItems.size()>0){
                productItem = productItems.get(0);
            }
        }catch (EmptyResultDataAccessException e){
            logger.info("未查到产品"+e.getMessage());
            return null;
        }
        return productItem;
    }

}
