package com.github.kr328.clash.service.repo

/**
 * Each constant is a server error code translated by toError. Declaration order does not follow
 * the numeric codes, so ordinals carry no meaning and must not be stored or compared.
 */
enum class ApiCodeError {
    ACCESS_DISALLOWED, // 全部拒绝
    INTERNAL_ERROR, // 内部错误
    NOT_FOUND, // 404
    FORBIDDEN, // 403
    UNKNOWN_ERROR, // 未知错误
    NOT_AUTH, // 未认证
    INVALID_PARAMETER, // 参数错误或不合法
    INVALID_METHOD, // 非法请求
    INVALID_ORG_USER, // 非法的org用户
    UNKNOWN_ORG, // 未知的org
    INVALID_REQUEST_NO_AUTH,
    SERVICE_PAUSED, // 当前服务暂停
    THIRD_INTERFACE_REQUEST_ERROR, // 第三方接口请求失败
    THIRD_INTERFACE_DATA_ERROR, // 第三方接口返回数据错误
    LOGGED_OUT_BY_ANOTHER_DEVICE, // 另一台设备已登录，您的账号已被强制登出
    CAPTCHA_FAILED, // 验证码错误
    FREQUENT_OPERATION, // 操作过于频繁
    SYSTEM_BUSY, // 系统繁忙
    OUTDATED_API_VERSION, // 接口版本过低
    USER_NAME_OR_PASSWORD_ERROR, // 用户名或密码错误
    ACCOUNT_DISABLED, // 账号已停用
    OUT_OF_DEVICE, // 抱歉，该账号的设备数量超出上线。请移除一个设备后重试。
    INVALID_USERNAME_OR_EMAIL_FORMAT, // 用户名或邮箱格式错误
    USERNAME_OR_EMAIL_ALREADY_EXISTS, // 用户名或邮箱已存在
    INVALID_PASSWORD_FORMAT, // 密码格式错误
    USER_ALREADY_REGISTERED, // 用户已注册
    USER_UNREGISTERED_UNBOUND_EMAIL, // 用户未注册/未绑定邮箱
    OLD_PASSWORD_ERROR, // 旧密码错误
    REPEATED_PASSWORDS_NOT_MATCH, // 重复密码不一致
    EMAIL_VERIFIED, // 邮箱已经验证过
    UNKNOWN_EMAIL, // 未知的邮箱
    INVALID_OR_EXPIRED_QR_CODE, // 无效或者过期的二维码
    TOKEN_INVALID_OR_EXPIRED, // token无效或已过期
    QR_CODE_CONFIRMATION_FAILED, // 二维码确认失败
    CONNECTION_SESSION_TERMINATED, //连接会话已终止
    LINE_REMOVED, // 线路已被移除
    MEMBERSHIP_EXPIRED, // 会员已经到期啦
    LINE_REACHED_MAXIMUM_NUMBER_OF_PEOPLE, // 线路已经达到最大数量，请选择其他线路
    LINE_FORWARDING_FAILED, // 线路转发失败
    LINE_INTERACTION_SECRET_EXPIRED_OR_ILLEGAL_PUB_KEY, // 用于交互的私钥已经过期或者是非法的pub key
    PRODUCT_NOT_EXIST,//产品不存在
    THIRD_PARTY_ORDER_ALREADY_EXISTS, // 第三方订单已存在
    THIRD_PARTY_ORDER_ILLEGAL, // 第三方订单非法
    USER_NOT_EXIST, // 没有用户信息
    VERIFICATION_CODE_OR_TOKEN_INVALID_OR_EXPIRED, // 验证码或者token无效或者过期了
    LOGOUT_IS_VIP,
    NO_RESTORE_ORDER,
    BIND_EMAIL_OR_PHONE_NUMBER,
    ;

    companion object {
        /**
         * Maps a numeric API result code to its constant. Negative codes are generic HTTP-style
         * failures. Codes 20000 and up are service-level errors, and 40000 and up are account,
         * line and order errors.
         */
        fun toError(code: Int): ApiCodeError {
            // Any code not listed maps to UNKNOWN_ERROR. That includes the gaps 40013, 40016 and
            // 40018 and any code the server adds later, so a new code must be added here to be
            // told apart.
            return when (code) {
                -1 -> ACCESS_DISALLOWED
                -2 -> INTERNAL_ERROR
                -3 -> NOT_FOUND
                -4 -> FORBIDDEN
                // 20000 and 20002 reuse the service range for account states rather than failures.
                // Keep them here so they are not reported as UNKNOWN_ERROR.
                20000 -> LOGOUT_IS_VIP
                20001 -> NOT_AUTH
                20002 -> NO_RESTORE_ORDER
                20003 -> INVALID_METHOD
                20004 -> INVALID_ORG_USER
                20005 -> UNKNOWN_ORG
                20006 -> INVALID_REQUEST_NO_AUTH
                20007 -> SERVICE_PAUSED
                20008 -> THIRD_INTERFACE_REQUEST_ERROR
                20009 -> THIRD_INTERFACE_DATA_ERROR
                20010 -> LOGGED_OUT_BY_ANOTHER_DEVICE
                20011 -> CAPTCHA_FAILED
                20012 -> FREQUENT_OPERATION
                20013 -> SYSTEM_BUSY
                20014 -> OUTDATED_API_VERSION
                40001 -> USER_NAME_OR_PASSWORD_ERROR
                40002 -> ACCOUNT_DISABLED
                40003 -> OUT_OF_DEVICE
                40004 -> INVALID_USERNAME_OR_EMAIL_FORMAT
                40005 -> USERNAME_OR_EMAIL_ALREADY_EXISTS
                40006 -> INVALID_PASSWORD_FORMAT
                40007 -> USER_ALREADY_REGISTERED
                40008 -> USER_UNREGISTERED_UNBOUND_EMAIL
                40009 -> OLD_PASSWORD_ERROR
                40010 -> REPEATED_PASSWORDS_NOT_MATCH
                40011 -> EMAIL_VERIFIED
                40012 -> UNKNOWN_EMAIL
                40014 -> INVALID_OR_EXPIRED_QR_CODE
                40015 -> TOKEN_INVALID_OR_EXPIRED
                40017 -> QR_CODE_CONFIRMATION_FAILED
                40019 -> CONNECTION_SESSION_TERMINATED
                40020 -> LINE_REMOVED
                40021 -> MEMBERSHIP_EXPIRED
                40022 -> LINE_REACHED_MAXIMUM_NUMBER_OF_PEOPLE
                40023 -> LINE_FORWARDING_FAILED
                40024 -> LINE_INTERACTION_SECRET_EXPIRED_OR_ILLEGAL_PUB_KEY
                40030 -> PRODUCT_NOT_EXIST
                40031 -> THIRD_PARTY_ORDER_ALREADY_EXISTS
                40032 -> THIRD_PARTY_ORDER_ILLEGAL
                40050 -> USER_NOT_EXIST
                40051 -> VERIFICATION_CODE_OR_TOKEN_INVALID_OR_EXPIRED
                40052 -> BIND_EMAIL_OR_PHONE_NUMBER
                else -> UNKNOWN_ERROR
            }
        }
    }

}
