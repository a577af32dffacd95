/*
 * The factory returns this same bean, so select keeps no state between calls. select walks a
 * reordered copy of the candidates. For each saler it queries CusRecommendSalerMapper for the
 * current month's commissions and tests their total plus this order's commission against the
 * saler's limit.
 */
package com.dorlarex.gz.admin.service.impl;

import com.dorlarex.gz.admin.dao.CusRecommendSalerMapper;
import com.dorlarex.gz.admin.service.SalerSelector;
import com.dorlarex.gz.admin.service.SalerSelectorFactory;
import com.dorlarex.gz.model.model.CusRecommendSaler;
import com.dorlarex.gz.model.model.SalerCommission;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 选择业务员：主业务员优先，取第一位本月已得提成加上本单提成（保费×手续费比例%）不超过提成上限的业务员；
 * 无上限的业务员总是可选；都超限时仍取主业务员
 */
@Service
public class SalerSelectorFactoryImpl implements SalerSelectorFactory, SalerSelector {

    @Autowired
    private CusRecommendSalerMapper cusRecommendSalerMapper;

    @Override
    public SalerSelector get() {
        return this;
    }

    @Override
    public CusRecommendSaler select(List<CusRecommendSaler> salers, BigDecimal premium) {
        if (salers == null || salers.isEmpty()) {
            return null;
        }
        List<CusRecommendSaler> ordered = new ArrayList<>(salers);
        // Sorting a copy leaves the caller's list untouched. List.sort is stable, so salers with
        // mainFlag 1 come first and the rest keep their input order.
        ordered.sort(Comparator.comparing(s -> Integer.valueOf(1).equals(s.getMainFlag()) ? 0 : 1));
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        Date from = Date.from(month.atStartOfDay(ZoneId.systemDefault()).toInstant());
        Date to = Date.from(month.plusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant());
        for (CusRecommendSaler saler : ordered) {
            if (saler.getCommissionLimit() == null) {
                return saler;
            }
            BigDecimal rate = saler.getSellfeerate() == null ? BigDecimal.ZERO : saler.getSellfeerate();
            // For example, premium 1000 at sellfeerate 5 adds 50. With 930 already earned this
            // calendar month the sum is 980, which a limit of 1000 accepts.
            BigDecimal commission = premium.multiply(rate).divide(BigDecimal.valueOf(100));
            for (SalerCommission earned : cusRecommendSalerMapper.querySalerCommissionsBetweenPolicyTime(saler.getSellerno(), from, to)) {
                if (earned.getCommission() != null) {
                    commission = commission.add(earned.getCommission());
                }
            }
            if (commission.compareTo(saler.getCommissionLimit()) <= 0) {
                return saler;
            }
        }
        // When no saler fits, the first after sorting is returned: a main saler if there is one,
        // otherwise the first in the input.
        return ordered.get(0);
    }
}
