package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * @描述 驾驶员信息 *商业险
 */
@Data
@XStreamAlias("eddRequiredInfo")
public class EddRequiredInfo {

	//驾驶员资质 必填
	private String  driverType;
	//驾驶证类型 必填 2=A2，3=A3，4=B1，5=B2，7=C1，8=C2，9=C3，10=C4，11=E。
	private String  drivingCarType;
}
