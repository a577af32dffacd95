package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.admin.vo.statistics.NewUserRegistrationNumVo;

import java.util.List;
import java.util.Map;

/**
 * Registration, login and request statistics over date ranges given as strings.
 */
public interface StatisticsDao {

    /**
     * Lists the known registration sources, one map per row.
     */
    List<Map<String, Object>> getAllSources();
    /**
     * 根据时间范围和载体系统编码与数量关系
     * @param start 起始日期
     * @param end   结束日期
     * @return
     */
    List<NewUserRegistrationNumVo> getNewCountByStartEndDateAndOwnerSystem(String start, String end, String ownerSystem);

    /**
     * 根据时间范围和渠道数量关系
     * @param start 起始日期
     * @param end   结束日期
     * @return
     */
    List<NewUserRegistrationNumVo> getCountByStartEndDateAndSource(String start, String end, String source);

    /**
     * 根据日期范围，统计每个来源注册用户数
     * @return
     */
    List<Map<String, Object>> getCountEverySourceOnStartAndEndDate(String start, String end);

    /**
     * 根据日期取得注册用户总数
     * @param start
     * @param end
     * @return
     */
    Long getAllRegisteredSumCount(String start, String end);

    /**
     * 根据手机激活状态、邮箱激活状态和日期范围取得注册用户总数
     * @param start
     * @param end
     * @param phoneActived
     * @param emailActived
     * @return
     */
    Long getCountByStartAndEndDateAndPhoneActivedAndEmailActived(String start, String end, String phoneActived, String emailActived);

    /**
     * 根据日期范围查询登录次数
     * @param start
     * @param end
     * @return
     */
    Long getCountByRegistActived(String start, String end);

    /**
     *根据日期范围获取更改邮箱和手机号的用户数量
     * @param start
     * @param end
     * @return
     */
    Long getCountByUpdateEmailOrPhone(String start, String end);

    /**
     * 根据日期范围获取修改密码或找回密码或证件更改总数
     * @param start
     * @param end
     * @param type
     * @param ownerSystem
     * @return
     */
    Long getRequestCountFromAuditByTypeAndOwnerSystem(String start, String end, String type, String ownerSystem);

    /**
     * 根据请求类型和日期范围获取修改密码和找回密码总数
     * @param type 请求类型
     * @param start
     * @param end
     * @param ownerSystem
     * @return
     */
    Long getRequestCountFromApiByTypeAndOwnerSystem(String start, String end, String type, String ownerSystem);


    /**
     * 根据日期范围获取校验昵称被使用的总数
     * @param start
     * @param end
     * @param userType
     * @return
     */
    Long getCountByLoginNameUsed(String start, String end, String userType);

    /**
     * 根据系统和日期获取注册用户数
     * @param start
     * @param end
     * @param ownerSystem
     * @return
     */
    List<Map<String, Object>> getRegisteredCountByOwnerSystem(String start, String end, String ownerSystem);

    /**
     * 获取当天0点到每整点的登录用户数
     * @param start
     * @param end
     * @return
     */
    List<Map<String, Object>> getLoginNumCurrentday(String start, String end);

    /**
     * 根据系统和日期获取每天0-24点的登录分布
     * @param ownerSystem
     * @param start
     * @param end
     * @return
     */
    List<Map<String, Object>> getDistributionByOwnerSystemAndHour(String ownerSystem, String start, String end);

    /**
     * 按天获取一天中所有时刻中登录最多的人数
     * @param start
     * @param end
     * @return
     */
    Long getMaxLoginNumerCurrentday(String start, String end);

    /**
     * One map per row; the keys follow the query's column aliases.
     */
    List<Map<String, Object>> getMaxLoginNumForPeriodTime(String start, String end);
}
