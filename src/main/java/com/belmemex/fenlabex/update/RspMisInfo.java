/*
 * Response model that adds one device-login flag to RspBase's status fields.
 */
package com.belmemex.fenlabex.update;

public class RspMisInfo extends RspBase{

    public boolean is_device_login;//是否被其他设备登录，true被其他设备登录
}
