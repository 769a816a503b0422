package com.velvorio.mob.login;

/**
 * 第三方登录后注册时交给 OnLoginListener.onRegister 的用户信息（调用处未读取任何字段）
 */
public class UserInfo {
}
