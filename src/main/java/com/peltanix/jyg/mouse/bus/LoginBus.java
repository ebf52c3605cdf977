/*
 * Carries a single private fixed text field and has no methods, so instances differ only by
 * identity.
 */
package com.peltanix.jyg.mouse.bus;

public class LoginBus {

    private String text="登陆跳转";

}
