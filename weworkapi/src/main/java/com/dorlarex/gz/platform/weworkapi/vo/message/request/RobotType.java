/*
 * Lists the message types a robot can send, each mapped to the lowercase string that getType
 * returns.
 */
package com.dorlarex.gz.platform.weworkapi.vo.message.request;

/**
 * <p>@Description 根据Enum指代机器的发送消息类型<p/>
 *
 */
public enum RobotType {
    text("text"),
    markdown("markdown"),
    image("image"),
    news("news");

    /**
     * Set once by the constructor, and equal to the constant's own name for each of the four
     * constants.
     */
    private String type;

    RobotType(){}
    RobotType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
