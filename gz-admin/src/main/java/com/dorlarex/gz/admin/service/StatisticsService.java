/*
 * Declares registration and login statistics over a date range passed as strings. They cover
 * sources, new registrations per source, proportions, activation and update counts, request
 * counts, login-name use, counts per owner system, and login peaks and their hourly spread.
 */
package com.dorlarex.gz.admin.service;

import com.dorlarex.gz.admin.vo.statistics.NewUserRegistrationNumVo;
import com.dorlarex.gz.admin.vo.statistics.WebsiteRegisteredProportionVo;

import java.util.List;
import java.util.Map;

public interface StatisticsService {
    /**
     * Rows come back as generic maps of String to Object, not as typed objects.
     */
    List<Map<String, Object>> getAllSources();

    /**
     * Results are grouped in a map whose values are lists of registration counts.
     */
    Map<String, List<NewUserRegistrationNumVo>> getStatisticsInfoByStartEndDateAndSources(String startDate, String endDate);

    List<WebsiteRegisteredProportionVo> getProportionEverySourceOnStartAndEndDate(String startDate, String endDate);

    /**
     * Returns a Long count filtered by source and user_loginactive within the dates.
     */
    Long getCountByStartAndEndDateAndPhoneActivedAndEmailActived(String startDate, String endDate, String source, String user_loginactive);

    Long getAllRegisteredSumCount(String startDate, String endDate);

    Long getCountByRegistActived(String startDate, String endDate);

    Long getCountByUpdateEmailOrPhone(String startDate, String endDate);

    Long getRequestCountByTypeAndChannel(String startDate, String endDate, String source, String status);

    Long getCountByLoginNameUsed(String startDate, String endDate, String loginName);

    /**
     * Filters by ownerSystem and returns generic map rows.
     */
    List<Map<String, Object>> getRegisteredCountByOwnerSystem(String startDate, String endDate, String ownerSystem);

    List<Map<String, Object>> getMaxLoginNumForPeriodTime(String startDate, String endDate);

    List<Map<String, Object>> getDistributionByOwnerSystemAndHour(String startDate, String endDate, String ownerSystem);
}
