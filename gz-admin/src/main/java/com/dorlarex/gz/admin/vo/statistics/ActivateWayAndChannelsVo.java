/*
 * Declares a statistics value class that has no fields and no methods.
 */
package com.dorlarex.gz.admin.vo.statistics;

public class ActivateWayAndChannelsVo { // 帐号激活方式及渠道

}
